/*
 * Builds one UDP datagram in the constructor from app, OS and device details, and sends it with
 * sendPacket. The packet starts with a little-endian header of seven ints and one double, which
 * records each string's byte length. The raw bytes of the app key, OS release, device model and
 * device key follow, in that order.
 */
package com.renlafen.common;

import android.os.Build;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;

public final class UsageReporter {

	private byte[] packBuffer = null;
	private DatagramSocket client = null;

	public UsageReporter(int appVersion, String appKey, String deviceKey, double cpu) {
		try {
			// If the socket can't be created, client stays null; the later send then throws,
			// sendPacket's general handler catches it, and the null check skips close.
			client = new DatagramSocket();
		} catch (SocketException e) {
			e.printStackTrace();
		}

		String osVersion = android.os.Build.VERSION.RELEASE;
		String model = android.os.Build.MODEL;
		// Lengths count bytes in the platform default charset, the same encoding later copied into
		// the buffer; appKey and deviceKey must not be null.
		int appLength = appKey.getBytes().length;
		int versionLen = osVersion.getBytes().length;
		int modelLen = model.getBytes().length;
		int deviceLen = deviceKey.getBytes().length;
		int sectionLen = appLength + versionLen + modelLen + deviceLen;

		// Room is the string bytes plus 40, of which the header uses 36; with string lengths 10,
		// 5, 7 and 16 the buffer is 78 bytes.
		packBuffer = new byte[sectionLen + 40];

		byte[] tmp = null;
		int packIndex = 0;
		// 版本号
		tmp = toIntBytes(530);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		tmp = toIntBytes(101);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		tmp = toIntBytes(101);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		// 长度
		tmp = toIntBytes(sectionLen);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		// 长度
		tmp = toIntBytes(appLength);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		// 长度
		tmp = toIntBytes(versionLen);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		// 长度
		tmp = toIntBytes(modelLen);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		// 长度
		tmp = toIntBytes(deviceLen);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		tmp = toDoubleBytes(cpu);
		System.arraycopy(tmp, 0, packBuffer, packIndex, tmp.length);
		packIndex += tmp.length;

		if (appLength > 0) {
			System.arraycopy(appKey.getBytes(), 0, packBuffer, packIndex, appLength);
			packIndex += appLength;
		}

		if (versionLen > 0) {
			System.arraycopy(osVersion.getBytes(), 0, packBuffer, packIndex, versionLen);
			packIndex += versionLen;
		}

		if (modelLen > 0) {
			System.arraycopy(model.getBytes(), 0, packBuffer, packIndex, modelLen);
			packIndex += modelLen;
		}

		if (deviceLen > 0) {
			System.arraycopy(deviceKey.getBytes(), 0, packBuffer, packIndex, deviceLen);
			packIndex += deviceLen;
		}
	}

	/**
	 * Writes the IEEE 754 bits lowest byte first; each pass keeps the low 8 bits and then shifts
	 * the next byte down.
	 */
	private static byte[] toDoubleBytes(double data) {
		byte[] b = new byte[8];
		long l = Double.doubleToLongBits(data);
		for (int i = 0; i < b.length; i++) {
			b[i] = new Long(l).byteValue();
			l = l >> 8;
		}
		return b;
	}

	private static byte[] toIntBytes(int data) {
		// Lowest byte first, so 530 becomes 0x12, 0x02, 0x00, 0x00.
		return new byte[] { (byte) data, (byte) (data >> 8), (byte) (data >> 16), (byte) (data >>> 24),

		};
	}

	public final void sendPacket() {
		try {
			// The host comes from the usage.host system property when it is set.
			InetAddress addr = InetAddress.getByName(System.getProperty("usage.host", "203.0.113.10"));

			DatagramPacket sendPkg = new DatagramPacket(packBuffer, packBuffer.length, addr, 5530);

			try {
				client.send(sendPkg);
			} catch (java.io.IOException e) {
				e.printStackTrace();
			}
		} catch (UnknownHostException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The socket is closed after one attempt whatever the outcome, so a later sendPacket on
		// the same instance fails with a caught exception.
		if (client != null) {
			client.close();
		}
	}

}
