/*
 * Looks up places that match the user's text and reports the results to position.lookupHandler as
 * Messages. It builds a YQL query against geo.places, adding a language derived from the default
 * locale, URL-encodes the query and sends it as an HTTP GET. The response text is gathered into
 * one string and then walked with an XmlPullParser. The message codes are: 4 when nothing was
 * read, 3 once data has arrived, 5 with the woeid and then 1 with the name for each admin1, admin2
 * and admin3 element, and finally 2. An encoding failure sends 2 and returns at once. The network
 * call blocks, so it belongs off the UI thread.
 */
package com.renlafen.clock;

import android.os.Message;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Locale;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

final class PlaceLookupRunnable implements Runnable {
	private ClockNewAddPosition position;
	private final String query;
	
    PlaceLookupRunnable(ClockNewAddPosition p, String q) {
    	position = p;
        query = q;
    }

    public final void run() {
        String url = null;

        {
    		String qtext = null;
    		String lang = null;
    		try {
    			// getCountry returns a region code, for example "US" for en_US, and that code is
    			// what goes into the lang field.
    			lang = Locale.getDefault().getCountry();
    			// An empty country or "CN" is replaced with "zh-cn". For example, zh_CN becomes
    			// "zh-cn", while fr_FR stays "FR".
    			if (lang.equals("") || Locale.getDefault().getCountry().equals("CN")) {
    				lang = "zh-cn";
    			}
    			// Backslashes are escaped before quotes. Otherwise the backslashes added for
    			// quotes would be doubled. For example, the input a"b becomes a\"b inside the
    			// quoted text.
    			qtext = "select * from geo.places where text=\"" + query.replace("\\", "\\\\").replace("\"", "\\\"") + "\" and lang=\"" 
    				+ lang + "\"";
    			// The whole query is percent-encoded as UTF-8, so spaces and quotes are safe to
    			// use as the q parameter.
    			qtext = URLEncoder.encode(qtext, "utf-8");
    		} catch (UnsupportedEncodingException e1) {
    			e1.printStackTrace();
    			Message m = Message.obtain(position.lookupHandler, 2, null);
                position.lookupHandler.sendMessage(m);
    			return;
    		}

    		// The "yahoo.query.url" system property can replace the default endpoint, and the
    		// encoded query is appended as "?q=".
    		url = System.getProperty("yahoo.query.url", "http://query.yahooapis.com/v1/public/yql") + "?q=" + qtext;
        }
        
        DefaultHttpClient httpClient = new DefaultHttpClient();
		HttpGet req = new HttpGet(url);
		
        HttpResponse response;
        String ret = "";

        try {
			response = httpClient.execute(req);
			HttpEntity entity = response.getEntity();
			BufferedReader in = new BufferedReader(new InputStreamReader(
					entity.getContent()));
			
			String line = "";
			while((line = in.readLine()) != null) {
				// Lines are joined without newlines. That is enough for XML parsing, but line
				// breaks inside text nodes are lost.
				ret += line;
			}
			in.close();
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (Exception  e) {
		} finally {
			// The connection manager is shut down in finally, so the connections are released on
			// both success and failure.
			httpClient.getConnectionManager().shutdown();
		}
        
		// ret still refers to its initial literal only when no line was appended. That happens,
		// for example, when the request throws before any read.
		if (ret == "") {
			Message m = Message.obtain(position.lookupHandler, 4, null);
            position.lookupHandler.sendMessage(m);
			return;
		}

		// Code 3 is sent as soon as any response text exists, before the parse, so the handler
		// learns that data arrived even if the parse later fails.
		Message m = Message.obtain(position.lookupHandler, 3, null);
        position.lookupHandler.sendMessage(m);

    	try {
    		XmlPullParserFactory pullParserFactory;
    		XmlPullParser parser;
    		pullParserFactory = XmlPullParserFactory.newInstance();

    			parser = pullParserFactory.newPullParser();
    		
    			parser.setInput(new StringReader(ret));  
    			int eventType = parser.getEventType();  
    			  
    			while (eventType != XmlPullParser.END_DOCUMENT) {  
    				switch (eventType) {  
    					case XmlPullParser.START_DOCUMENT:  
    						break;  
    					case XmlPullParser.START_TAG: {
    						String tag = parser.getName();  
	    					// For each admin level, report its woeid (what 5) and then its name (what 1)
	    					if (tag.equals("admin1")) {
	    						// The woeid is sent before the element's text is read. If the
	    						// element has no text, a code 5 arrives with no matching code 1.
	    						String woeid = parser.getAttributeValue(parser.getNamespace(), "woeid");
	    						Message woeidMsg = Message.obtain(position.lookupHandler, 5, woeid);
	    		                position.lookupHandler.sendMessage(woeidMsg);
	    						// Moves to the element's content. It is sent as a name only when
	    						// that content is a TEXT event.
	    						parser.next();
	    						if (parser.getEventType() == XmlPullParser.TEXT) {
			    					String place = parser.getText();
		    	                    Message msg = Message.obtain(position.lookupHandler, 1, place);
		    	                    position.lookupHandler.sendMessage(msg);
	    						}
	    					} else if (tag.equals("admin2")) {
	    						String woeid = parser.getAttributeValue(parser.getNamespace(), "woeid");
	    						Message woeidMsg = Message.obtain(position.lookupHandler, 5, woeid);
	    		                position.lookupHandler.sendMessage(woeidMsg);
	    						parser.next();
	    						if (parser.getEventType() == XmlPullParser.TEXT) {
							    	String place = parser.getText();
			    	                Message msg = Message.obtain(position.lookupHandler, 1, place);
			    	                position.lookupHandler.sendMessage(msg);
	    						}
	    					} else if (tag.equals("admin3")) {
	    						String woeid = parser.getAttributeValue(parser.getNamespace(), "woeid");
	    						Message woeidMsg = Message.obtain(position.lookupHandler, 5, woeid);
	    		                position.lookupHandler.sendMessage(woeidMsg);
	    						parser.next();
	    						if (parser.getEventType() == XmlPullParser.TEXT) {
							    	String place = parser.getText();
			    	                Message msg = Message.obtain(position.lookupHandler, 1, place);
			    	                position.lookupHandler.sendMessage(msg);
	    						}
	    					}
    						break;
    					}
    					case XmlPullParser.END_TAG:
    						break;  
    					default:  
    						break;  
    				}   
    				// Together with the next() inside the admin branches, this skips past the text
    				// just read, so it is not handled a second time.
    				eventType = parser.next();  
    			}
    		} catch (XmlPullParserException e) {
    			e.printStackTrace();
    		} catch (IOException e) {
    			e.printStackTrace();
    		}
            
    		// Code 2 is sent after every parse, including one that hit a parser or I/O error, so
    		// the handler always gets an end signal.
    		Message msg = Message.obtain(position.lookupHandler, 2, null);
            position.lookupHandler.sendMessage(msg);
    	}
}
