package com.renlafen.adapter;

/**
 * 滚动数据源接口 用于定义滚动栏数据集合
 */
public interface DataSource {

    /**
     * 默认选项
     */
    int getSelectedIndex();

    /**
     * 获取下标为index的数据选项
     */
    String getLabel(int pIndex);

    /**
     * 获取数据长度
     */
    int itemCount();
}
