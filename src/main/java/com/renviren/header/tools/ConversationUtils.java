package com.renviren.header.tools;

import android.content.Context;
import android.content.res.XmlResourceParser;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the story scripts in res/xml: each &lt;conversation&gt; carries the stage background and
 * rule, and each &lt;page&gt; one speaker, picture, speech bubble and text.
 */
public class ConversationUtils {

	public static class Conversation {
		public ArrayList<ConversationPage> pages = new ArrayList<ConversationPage>();
	}

	/**
	 * Every page repeats its conversation's background and rule, so the last page shown gives the
	 * stage rule.
	 */
	public static class ConversationPage {
		public String charBehalf;
		public int charImg;
		public CharSequence text;
		public int converbgResource;
		public int backgroundResource;
		public String rule;
	}

	/**
	 * Parses the whole script on every call. A page before any conversation is skipped. Any parse
	 * or resource error becomes an IllegalStateException that names the script id, and the parser
	 * is closed either way.
	 */
	public static ArrayList<Conversation> loadDialog(Context context, int xmlId) {
		ArrayList<Conversation> conversations = new ArrayList<Conversation>();
		XmlResourceParser parser = context.getResources().getXml(xmlId);
		try {
			Conversation conversation = null;
			int background = 0;
			String rule = null;
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				// Only start tags carry data; end tags and text are passed over.
				if (event != XmlPullParser.START_TAG) {
					continue;
				}
				if ("conversation".equals(parser.getName())) {
					conversation = new Conversation();
					conversations.add(conversation);
					// Held until the next conversation tag, so each page copies its own
					// conversation's background and rule. A missing background gives 0 and a
					// missing rule gives null.
					background = parser.getAttributeResourceValue(null, "background", 0);
					CharSequence ruleText = getText(context, parser, "rule");
					rule = ruleText == null ? null : ruleText.toString();
				} else if ("page".equals(parser.getName()) && conversation != null) {
					ConversationPage page = new ConversationPage();
					page.charBehalf = parser.getAttributeValue(null, "charBehalf");
					page.charImg = parser.getAttributeResourceValue(null, "charImg", 0);
					page.converbgResource = parser.getAttributeResourceValue(null, "converbg", 0);
					page.text = getText(context, parser, "text");
					page.backgroundResource = background;
					page.rule = rule;
					conversation.pages.add(page);
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("bad script " + xmlId, e);
		} finally {
			parser.close();
		}
		return conversations;
	}

	/**
	 * Reads the first page of the first conversation. This throws IndexOutOfBoundsException if the
	 * script has no conversation or that conversation has no page.
	 */
	public static String getAssignRule(Context context, int xmlId) {
		return loadDialog(context, xmlId).get(0).pages.get(0).rule;
	}

	public static int getAssignBackground(Context context, int xmlId) {
		return loadDialog(context, xmlId).get(0).pages.get(0).backgroundResource;
	}

	/**
	 * A "@string/..." attribute gives that string; plain text is taken as it is.
	 */
	private static CharSequence getText(Context context, XmlResourceParser parser, String name) {
		int resId = parser.getAttributeResourceValue(null, name, 0);
		// An id of 0 means the attribute is absent or is not a resource reference. The raw value
		// is then returned, or null if the attribute is absent.
		return resId != 0 ? context.getText(resId) : parser.getAttributeValue(null, name);
	}
}
