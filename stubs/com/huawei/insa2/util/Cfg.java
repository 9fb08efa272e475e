/*
 * Stand-in for the Huawei CMPP client's Cfg: reads the XML file at a URL;
 * getArgs(name) gives the child elements of <name> as Args.
 */
package com.huawei.insa2.util;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Cfg {

	private final Document document;

	public Cfg(String url) throws IOException {
		try {
			document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(url);
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("cannot read " + url + ": " + e.getMessage(), e);
		}
	}

	public Args getArgs(String name) {
		Map values = new HashMap();
		NodeList sections = document.getElementsByTagName(name);
		if (sections.getLength() > 0) {
			NodeList children = sections.item(0).getChildNodes();
			for (int i = 0; i < children.getLength(); i++) {
				Node child = children.item(i);
				if (child.getNodeType() == Node.ELEMENT_NODE) {
					values.put(child.getNodeName(), child.getTextContent().trim());
				}
			}
		}
		return new Args(values);
	}
}
