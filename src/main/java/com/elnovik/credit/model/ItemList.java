package com.elnovik.credit.model;

import java.util.ArrayList;

import com.elnovik.credit.net.model.RecordItem;

/**
 * 报告内容，存成JSON（scanhistory的content列）
 */
public class ItemList extends ArrayList<RecordItem> {
}
