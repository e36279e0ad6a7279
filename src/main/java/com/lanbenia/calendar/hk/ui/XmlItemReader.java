/*
 * Reads a list of items from an XML resource. Each item element's title and description attributes
 * become the first and second values of a StringPair, and the pair is added to the list when the
 * item's end tag is reached. parseItems walks the document once and closes the parser in every
 * case. A parse or read error is printed and then thrown as XmlParseException.
 */
package com.lanbenia.calendar.hk.ui;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

final class XmlItemReader {
	private final XmlResourceParser parser;
	private final ArrayList items;
	private int eventType;
	private StringPair currentItem;
	private final Context context;
	
	XmlItemReader(Context context, int resId) {
		super();
		this.context = context;
		parser = context.getResources().getXml(resId);
		items = new ArrayList();
	}
	
	private void readItem() {
		if (this.currentItem == null) {
			this.currentItem = new StringPair();
		}
		int i = 0;
		while (i < this.parser.getAttributeCount()) {
			String str = this.parser.getAttributeName(i);
			String value;
			switch (str) {
				case "title":
					value = readAttribute(i);
					this.currentItem.setFirst(value);
					break;
				case "description":
					value = readAttribute(i);
					this.currentItem.setSecond(value);
					break;
				case "value":
					readAttribute(i);
					break;
				default:
					break;
			}
			i += 1;
		}
	}
	
	private String readAttribute(int index) {
		String str = null;
		// An attribute that references a resource is resolved through the context; a plain value
		// is returned as written.
		int i = this.parser.getAttributeResourceValue(index, 0);
		if (i != 0) {
			str = this.context.getString(i);
		} else {
			str = this.parser.getAttributeValue(index);
		}
		return str;
	}
	
	final ArrayList parseItems() {
		try {
			int next = this.parser.next();
			while (true) {
				this.eventType = next;
				if (next == XmlPullParser.END_DOCUMENT) {
					break;
				}
				boolean isItemStart;
				boolean isItemEnd;
				// Event types 2 and 3 are XmlPullParser.START_TAG and END_TAG.
				if (this.eventType == 2 && "item".equals(this.parser.getName())) {
					isItemStart = true;
				} else {
					isItemStart = false;
				}
				if (isItemStart) {
					readItem();
				} else {
					if (this.eventType == 3 && "item".equals(this.parser.getName()) && this.currentItem != null) {
						isItemEnd = true;
					} else {
						isItemEnd = false;
					}
					if (isItemEnd) {
						// Clearing the reference makes the next item start create a fresh pair
						// instead of overwriting the one already added.
						items.add(currentItem);
						currentItem = null;
					}
				}
				next = this.parser.next();
			}
			return this.items;
		}
		catch (XmlPullParserException e) {
				e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			this.parser.close();
		}
		throw new XmlParseException();
	}
}
