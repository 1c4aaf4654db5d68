/*
 * Maps screen and wizard ids to the fully qualified controller class names that open them, in one
 * static table. Each row holds five strings: the id, the class name, the id of a parent row, a
 * tab-separated action path, and a fifth entry that is empty in every row. View rows, whose ids
 * begin with V, have an empty parent and, except for one, an empty action path. The four
 * sub-wizard rows each name a V row as parent. Wizard class names come from Class.getName(), so
 * renaming those classes keeps the table in step, while view class names are plain string literals
 * that must be edited by hand.
 */
package lanvivan.sn2.controller.com;

import lanvivan.sn2.controller.wizard.arraygroup.assignSDs.SJctrAssignSDsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.createpgs.SJctrCreatePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.deletepgs.SJctrDeletePGsSubWizard;
import lanvivan.sn2.controller.wizard.arraygroup.editcopybackmode.SJctrEditCBMSubWizard;

/**
 * Holds only the package-private static table below and has no methods, so only code in the same
 * package can read the table.
 */
public class SJctrDirectLaunchData
{
	/**
	 * No two rows share an id. For example, row DI-198s gives the name of SJctrAssignSDsSubWizard
	 * and the parent V5-5, which is itself the Drives row with SJctrDrivesDC. It also gives an
	 * action path whose three tab-separated tokens are ACTIONS, MANAGE_PARITY_GROUPS and
	 * ACT_ASSIGN_SDS. Among the view rows, only V6-1 carries an action path: ACTIONS,
	 * MANAGE_LOGICAL_DEVICES and ACT_CREATELDEV. The array reference is final but its rows and
	 * cells can still be written, so any write changes the table for every reader in the process.
	 */
	@SuppressWarnings({ "nls", "boxing" })
	final static String mDispIdExchgTbl[][] =
	{
		{"V3", "lanvivan.sn2.controller.topwindow.tasks.SJctrTasksDC", "", "", ""},                                                                                                                      // V3 : Tasks
		{"V4-1", "lanvivan.sn2.controller.topwindow.ownership.components.SJctrOwnerShipComponentsDC", "", "", ""},                                                                                       // V4-1 : Components
		{"V5-1", "lanvivan.sn2.controller.topwindow.arraygroup.SJctrPgDC", "", "", ""},                                                                                                                   // V5-1 : Array Group
		{"V6-1", "lanvivan.sn2.controller.topwindow.ldev.SJctrLogicalDevicesDC", "", "ACTIONS\tMANAGE_LOGICAL_DEVICES\tACT_CREATELDEV", ""},                                                // V6-1 : LogicalDevices
		{"V7-4", "lanvivan.sn2.controller.topwindow.port.hostgroup.SJctrHostGroupDC", "", "", ""},                                                                                                       // V7-4 : Host Group
		{"V9-1", "lanvivan.sn2.controller.topwindow.pool.SJctrPoolsDC", "", "", ""},                                                                                                                     // V9-1 : Pool
		{"V10-1", "lanvivan.sn2.controller.topwindow.exstorage.system.SJctrExsSystemsDC", "", "", ""},                                                                                                   // V10-1: System
		{"V14", "lanvivan.sn2.controller.topwindow.report.SJctrReportDC", "", "", ""},                                                                                                                   // V14:   Report
		{"V33-1", "lanvivan.sn2.controller.topwindow.replication.replicaldevs.SJctrReplicaLdevsDC", "", "", ""},                                                                                        // V33-1: Replication_Replication Logical Devices
		{"V22", "lanvivan.sn2.controller.topwindow.encryption.SJctrEncryptionKeysDC", "", "", ""},                                                                                                       // V22:   Encryption
		{"V23-1", "lanvivan.sn2.controller.topwindow.monitor.monitoringcus.SJctrMonitoringCUsDC", "", "", ""},                                                                                           // V23-1: Monitoring CUs
		{"V38-1", "lanvivan.sn2.controller.topwindow.vpm.SJctrVirtualPartitionManagerDC", "", "", ""},                                                                                                   // V38-1: Virtual Partition Manager
		{"V37", "lanvivan.sn2.controller.topwindow.license.licensekeys.SJctrLicenseKeysDC", "", "", ""},                                                                                                 // V37:   License Keys
		{"V32-1", "lanvivan.sn2.controller.topwindow.replication.local.pairs.SJctrLocalReplicationPairsDC", "", "", ""},                                                                                 // V32-1: Local Replication Pairs
		{"V34-1", "lanvivan.sn2.controller.topwindow.replication.remote.tcpairs.SJctrRemoteReplicationTcPairsDC", "", "", ""},                                                                           // V34-1: Remote Replication TC Pairs
		{"V35-1", "lanvivan.sn2.controller.topwindow.replication.journals.journals.SJctrJournalsJnlsDC", "", "", ""},                                                                                    // V35-1: Journals Jnls
		{"V36-1", "lanvivan.sn2.controller.topwindow.replication.connections.to.SJctrRemoteConnectionsToDC", "", "", ""},                                                                                // V36-1: Remote Connections To
		{"V5-5", "lanvivan.sn2.controller.topwindow.arraygroup.drives.SJctrDrivesDC", "", "", ""},                                                                                                       // V5-5 : Drives
		{"PG1-1", SJctrCreatePGsSubWizard.class.getName(), "V5-1", "ACTIONS\tMANAGE_PARITY_GROUPS\tACT_CREATEPG", ""},                                                                             // Create PGs
		{"MSG-147", SJctrDeletePGsSubWizard.class.getName(), "V5-1", "ACTIONS\tMANAGE_PARITY_GROUPS\tACT_DELETEPG", ""},                                                                            // Delete PGs
		{"DI-199s", SJctrEditCBMSubWizard.class.getName(), "V5-1", "ACTIONS\tMANAGE_PARITY_GROUPS\tACT_EDIT_COPYBACKMODE", ""},                                                                // Edit Copy-Back Mode
		{"DI-198s", SJctrAssignSDsSubWizard.class.getName(), "V5-5", "ACTIONS\tMANAGE_PARITY_GROUPS\tACT_ASSIGN_SDS", ""},                                                                       // Assign SDs
	};
}
