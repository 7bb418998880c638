/*
 * Part of the stand-in for the app's backend (see BackendServer), written from the app's calls:
 * the display texts (need_disp, goal_disp, orientation_disp) for the ids the create call sends. It
 * reads the same id/label array pairs the app's create screen offers (cr_need_ids + cr_need_labels,
 * cr_orient_*, cr_goal_*) from the app's res/values XML, so both sides name an id the same way.
 * A missing folder or array leaves the texts empty (the app then hides the chip).
 */
package server;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

final class Labels {
	final Map<Integer, String> need, orientation, goal;

	Labels(File valuesDir) {
		Map<String, String> strings = new HashMap<>();
		Map<String, List<String>> arrays = new HashMap<>();
		File[] files = valuesDir.listFiles((d, n) -> n.endsWith(".xml"));
		if (files != null) {
			for (File f : files) {
				try {
					Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(f).getDocumentElement();
					NodeList nodes = root.getChildNodes();
					for (int i = 0; i < nodes.getLength(); i++) {
						if (!(nodes.item(i) instanceof Element)) continue;
						Element e = (Element) nodes.item(i);
						String tag = e.getTagName(), name = e.getAttribute("name");
						if (tag.equals("string")) {
							strings.put(name, e.getTextContent());
						} else if (tag.endsWith("-array") || tag.equals("array")) {
							List<String> items = new ArrayList<>();
							NodeList its = e.getElementsByTagName("item");
							for (int j = 0; j < its.getLength(); j++) items.add(its.item(j).getTextContent().trim());
							arrays.put(name, items);
						}
					}
				} catch (Exception ignored) {
					// an unreadable file gives no labels
				}
			}
		}
		need = pair(arrays, strings, "cr_need");
		orientation = pair(arrays, strings, "cr_orient");
		goal = pair(arrays, strings, "cr_goal");
	}

	private static Map<Integer, String> pair(Map<String, List<String>> arrays, Map<String, String> strings, String prefix) {
		Map<Integer, String> m = new HashMap<>();
		List<String> ids = arrays.get(prefix + "_ids"), labels = arrays.get(prefix + "_labels");
		if (ids == null || labels == null) return m;
		for (int i = 0; i < Math.min(ids.size(), labels.size()); i++) {
			try {
				String label = labels.get(i);
				if (label.startsWith("@string/")) label = strings.getOrDefault(label.substring(8), "");
				m.put(Integer.parseInt(ids.get(i)), label.replace("\\'", "'").replace("\\\"", "\"").trim());
			} catch (NumberFormatException ignored) {
				// an id that is not a number has no label
			}
		}
		return m;
	}
}
