/*
 * Stand-in for the engine of an obfuscated XML rule library that no registry serves, written from
 * this app's callers: walks a document with SAX and calls back each rule whose path equals the
 * path of an element.
 */
package com.a.a.a;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

public final class RuleParser extends DefaultHandler {
    private final List<a> rules;
    private final Object target;
    private final ArrayList<String> paths = new ArrayList<String>();
    private final ArrayList<StringBuilder> texts = new ArrayList<StringBuilder>();

    private RuleParser(List<a> rules, Object target) {
        this.rules = rules;
        this.target = target;
    }

    public static void parse(InputStream in, List<a> rules, Object target) throws Exception {
        SAXParserFactory factory = SAXParserFactory.newInstance();
        factory.setNamespaceAware(true);
        factory.newSAXParser().parse(in, new RuleParser(rules, target));
    }

    private static String name(String uri, String localName) {
        return uri == null || uri.length() == 0 ? localName : "[" + uri + "]" + localName;
    }

    private static String attribute(Attributes attributes, String name) {
        if (name.startsWith("[")) {
            int end = name.indexOf(']');
            return attributes.getValue(name.substring(1, end), name.substring(end + 1));
        }
        return attributes.getValue("", name);
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        String parent = this.paths.isEmpty() ? "" : this.paths.get(this.paths.size() - 1);
        String path = parent + "/" + name(uri, localName);
        this.paths.add(path);
        this.texts.add(new StringBuilder());
        for (a rule : this.rules) {
            if (!rule.path.equals(path)) {
                continue;
            }
            if (rule.kind == c.START) {
                rule.a(0, null, this.target);
            } else if (rule.kind == c.ATTRIBUTE) {
                for (int i = 0; i < rule.attributes.length; i++) {
                    rule.a(i, attribute(attributes, rule.attributes[i]), this.target);
                }
            }
        }
    }

    @Override
    public void characters(char[] ch, int start, int length) {
        this.texts.get(this.texts.size() - 1).append(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String path = this.paths.remove(this.paths.size() - 1);
        String text = this.texts.remove(this.texts.size() - 1).toString().trim();
        for (a rule : this.rules) {
            if (rule.path.equals(path)) {
                if (rule.kind == c.TEXT) {
                    rule.a(0, text, this.target);
                } else if (rule.kind == c.END) {
                    rule.a(0, null, this.target);
                }
            }
        }
    }
}
