/*
 * Fills the drive kind combo box from a list of physical drives and keeps, for each entry, the set
 * of raw drive type codes that map to it. refreshData groups the codes by their drive kind text in
 * a sorted map. It then adds the keys as items and the code sets to driveTypeCodes in the same
 * order, so the item at index i and driveTypeCodes.get(i) belong together. getInputDriveTypeCodes
 * reads that pairing through the current selection.
 */
package lanvivan.sn2.controller.wizard.arraygroup.createpgs.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.NavigableMap;
import java.util.Set;
import java.util.TreeMap;

import lanvivan.sn2.controller.com.SJctrPdevUtility;
import lanvivan.sn2.controller.com.model.SJctrComboBoxDataModel;
import lanvivan.sn2.model.data.device.SJmoPdevDetail;

/**
 * Representing the model information of DriveKind combo box
 */
public class SJctrCreatePGsDriveKindModel extends SJctrComboBoxDataModel {
	private static final String[] displayOrders = new String[] { "SSD(FMD)/-/", "SSD(MLC)/-/", "SSD/-/", "SAS/15krpm/", "SAS/10krpm/", "SAS/7.2krpm/" };


	/**
	 * Parallel to the combo items by index; only refreshData writes it, clearing it together with
	 * removeAllItems.
	 */
	private List<Set<String>> driveTypeCodes = new ArrayList<Set<String>>();
	
	public Set<String> getInputDriveTypeCodes() {
		int index = getSelectedIndex();
		if (0 <= index && index < driveTypeCodes.size()) {
			return driveTypeCodes.get(index);
		}
		else {
			// No selection (index -1, as left by refreshData) or an index past the list yields an
			// empty set rather than null.
			return Collections.emptySet();
		}
	}
	
	public void refreshData(List<SJmoPdevDetail> pdevDetails) {

		SJctrPdevUtility pdevUtility = getComUtility().getPdevUtility();

		removeAllItems();
		driveTypeCodes.clear();
		
		// The comparator decides key identity. Two drive kinds with the same computed order are
		// ordered by name; only identical drive kinds share one entry and merge their codes.
		NavigableMap<String, Set<String>> map = new TreeMap<String, Set<String>>(new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				
				int order1 = getOrder(o1);
				int order2 = getOrder(o2);
				
				if (order1 != order2) {
					return order1 - order2;
				}
				return o1.compareTo(o2);
			}

			// Ranks a drive kind by its first matching prefix, in bands of 10000 per prefix. For
			// example "SAS/10krpm/600GB" gives 4*10000+600 = 40600 and "SAS/10krpm/2TB" gives
			// 4*10000+1000+2*10 = 41020, so GB sizes under 1000 sort before TB sizes of the same
			// prefix.
			public int getOrder(String o) {
				for (int i = 0; i < displayOrders.length; ++i) {
					if (o.startsWith(displayOrders[i])) {
						if (o.endsWith("GB")) {
							// The text between prefix and unit is parsed as a number; non-numeric
							// text makes Double.valueOf throw NumberFormatException, and intValue
							// drops any fraction.
							Double order = Double.valueOf(o.substring(displayOrders[i].length(), o.length() - 2));
							Double number = i*10000 + order;
							return number.intValue();
						}
						else if (o.endsWith("TB")) {
							Double order = Double.valueOf(o.substring(displayOrders[i].length(), o.length() - 2));
							Double number = i*10000 + 1000 + order*10;
							return number.intValue();
						}
						// A matching prefix with neither unit suffix takes the bare band start.
						return i*10000;
					}
				}
				
				// Kinds with no known prefix rank (6+1)*10000 = 70000, after every known band.
				return (displayOrders.length + 1)*10000;
			}
		});

		for (SJmoPdevDetail pdev : pdevDetails) {
			
			String driveTypeCode = pdev.getHDDKind();
			String driveKind = pdevUtility.getStrDriveKind(driveTypeCode);
			
			Set<String> list = map.get(driveKind);
			if (list == null) {
				map.put(driveKind, list = new HashSet<String>());
			}
			list.add(driveTypeCode);
		}

		// Keys come out in comparator order, so items are listed by prefix rank and then by size.
		for (String key : map.keySet()) {
			addItem(key);
			driveTypeCodes.add(map.get(key));
		}

		// Leaves nothing selected, so getInputDriveTypeCodes returns an empty set until the user
		// picks an entry.
		setSelectedIndex(-1);
	}

}
