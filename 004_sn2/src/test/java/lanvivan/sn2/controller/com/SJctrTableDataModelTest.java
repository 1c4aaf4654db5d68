/*
 * Checks that a table model keys child columns under a parent-column group by the joined path
 * "PARENT/CHILD", so two groups can hold children with the same key without sharing values or sort
 * order. An anonymous model builds two parent columns in initTable, each holding a Part column
 * that reads one element of a String[] row. Basic data is set next, then makeDataObject builds the
 * rows. Lookups, cell values and sorting all go through the slash-joined keys.
 */
package lanvivan.sn2.controller.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.controller.com.column.SJctrParentColumn;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;

/**
 * 表のグループカラム
 */
public class SJctrTableDataModelTest {

	/** 行（String[]）の1要素を表示するカラム */
	static class Part extends SJctrColumn {
		/**
		 * Position in the String[] row whose element this column shows.
		 */
		private final int index;
		Part(String key, int index) {
			super(key);
			this.index = index;
		}
		public List<?> getNeedModelData(Object row, Map<Class<?>, List<?>> modelData) {
			// The row is cast to String[], so the model's primary class must be String[].class, as
			// set in initTable. The result is a one-element list.
			return Collections.singletonList(((String[]) row)[index]);
		}
	}

	/** 2つのグループが同じキーの子を持っても、値と並べ替えはグループごと */
	@Test
	public void groupChildKeysAreScopedPerGroup() {
		final Part svol = new Part("COM_COL_V_STORAGE_SYSTEM", 1);
		SJctrTableDataModel table = new SJctrTableDataModel() {
			protected void initTable() {
				addColumn(new SJctrParentColumn("COM_COL_PVOL"));
				getColumnInfo("COM_COL_PVOL").addColumn(new Part("COM_COL_V_STORAGE_SYSTEM", 0));
				addColumn(new SJctrParentColumn("COM_COL_SVOL"));
				getColumnInfo("COM_COL_SVOL").addColumn(svol);
				setPrimaryClass(String[].class);
			}
		};
		// Row 0 holds PVOL "P1" and SVOL "S2", and row 1 holds "P2" and "S1", so sorting by each
		// group gives a different order.
		table.setBasicData(String[].class, Arrays.asList(new String[] {"P1", "S2"}, new String[] {"P2", "S1"}));
		table.makeDataObject();
		assertEquals(2, table.getLeafColumns().size());
		assertSame(svol, table.getColumnInfo("COM_COL_SVOL/COM_COL_V_STORAGE_SYSTEM"));
		Map<String, Object> row = table.getRows().get(0);
		assertEquals("P1", row.get("COM_COL_PVOL/COM_COL_V_STORAGE_SYSTEM"));
		assertEquals("S2", row.get("COM_COL_SVOL/COM_COL_V_STORAGE_SYSTEM"));

		// An ascending sort on the SVOL child puts "S1" first, and that value belongs to the row
		// whose PVOL is "P2". A sort on the PVOL child of the same key would have kept "P1" first.
		table.sort("COM_COL_SVOL/COM_COL_V_STORAGE_SYSTEM", true);
		assertEquals("P2", table.getRows().get(0).get("COM_COL_PVOL/COM_COL_V_STORAGE_SYSTEM"));
	}
}
