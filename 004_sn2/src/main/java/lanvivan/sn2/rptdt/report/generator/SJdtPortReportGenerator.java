/*
 * Builds the row data for the Port table report, one row per record of PkInfo.csv, with every
 * value placed in a String array slot found through the inherited headerMap by header key.
 * SJdtRPTDTDevice.isHmdev() picks between two column layouts, and it is checked again at each
 * point where the layouts differ. For each package port the code joins LunPortInfo.csv on the port
 * value, and for iSCSI packages it also joins IscsiPortInfo.csv. When the port has an internal
 * WWN, it chains the counts: hosts from WwnInfo, LUNs and LDEVs from LunInfo, parity groups from
 * LdevInfo using those LDEVs, and DKA/DKB from PdevInfo using those groups. When there is no WWN,
 * those columns are filled with "-". The other methods are fixed getters that give the base class
 * the report name, the flags, the message keys and the HTML file names.
 */
package lanvivan.sn2.rptdt.report.generator;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

import lanvivan.sn2.rptdt.csv.SJdtCSVWrapperManager;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtIscsiPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtLunPortInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPdevInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtPkInfoCSVWrapper;
import lanvivan.sn2.rptdt.csv.wrapper.SJdtWwnInfoCSVWrapper;
import lanvivan.sn2.rptdt.util.SJdtRPTDTDevice;

public class SJdtPortReportGenerator extends SJdtTableReportGenerator {

    /**
     * Report identifier returned by getReportName.
     */
    private static final String REPORT_NAME = "Port";

    /**
     * Constant flags returned unchanged by isGraphicReport, useTableSort and useContentsFooter.
     * This report is a plain sortable table with no contents footer.
     */
    private static final boolean IS_GRAPHIC_REPORT = false;
    private static final boolean USE_TABLE_SORT = true;
    private static final boolean USE_CONTENTS_FOOTER = false;

    /**
     * Column keys for the non-HM layout, returned by getTableHeaderKeyArray when isHmdev() is
     * false. Every key that getTableDataList writes for this layout must appear here, because
     * headerMap lookups go by these names. There are 17 keys, ending in numberOfDkas.
     */
    private static final String[] HEADER_KEY_ARRAY = { //
            "cha", //
            "type", //
            "portLocation", //
            "portAttribute", //
            "portInternalWwn", //
            "fabric", //
            "connectionType", //
            "addressLoopId", //
            "portSecurity", //
            "speed", //
            "resourceGroupName", //
            "resourceGroupId", //
            "numberOfHosts", //
            "numberOfLuns", //
            "numberOfLdevs", //
            "numberOfPgs", //
            "numberOfDkas", //
    };

    /**
     * Column keys for the HM layout. It has chb in place of cha, adds the iSCSI TCP/IP, VLAN and
     * iSNS columns, drops portAttribute and ends in numberOfDkbs, for 32 keys in total. The
     * spelling ipv6GlobalAdress is matched exactly in getTableDataList, so renaming it in one
     * place means renaming it in the other.
     */
    private static final String[] HM_HEADER_KEY_ARRAY = { //
            "chb", //
            "type", //
            "portLocation", //
            "tcpPortNumber", //
            "portInternalWwn", //
            "fabric", //
            "connectionType", //
            "ipv4IpAddress", //
            "ipv4SubnetMask", //
            "ipv4DefaultGateway", //
            "ipv6Mode", //
            "ipv6LinkLocalAddress", //
            "ipv6GlobalAdress", //
            "ipv6AssignedDefaultGateway", //
            "selectiveAck", //
            "ethernetMtuSize", //
            "keepAliveTimer", //
            "vlanTaggingMode", //
            "vlanId", //
            "isnsServerMode", //
            "isnsServerIpAddress", //
            "isnsServerTcpPortNumber", //
            "addressLoopId", //
            "portSecurity", //
            "speed", //
            "resourceGroupName", //
            "resourceGroupId", //
            "numberOfHosts", //
            "numberOfLuns", //
            "numberOfLdevs", //
            "numberOfPgs", //
            "numberOfDkbs", //
    };

    /**
     * Row array sizes for the two layouts, computed once at class initialisation from the key
     * counts (17 and 32) by the inherited getColumnLengthForKeySort. The value it returns, not the
     * raw key count, sets the length of each oneRecord.
     */
    private static final int COLUMN_LENGTH = getColumnLengthForKeySort(HEADER_KEY_ARRAY.length);
    private static final int HM_COLUMN_LENGTH = getColumnLengthForKeySort(HM_HEADER_KEY_ARRAY.length);

    /**
     * Message-resource keys for the menu link, the explanation text and the table header prefix,
     * followed by the fixed HTML file names returned by the getters below.
     */
    private static final String MENU_LINK_VIEW_KEY = "Common.menu.Port";
    private static final String EXPLANATION_KEY = "Common.explanation.Port";
    private static final String TABLE_HEADER_BASE_KEY = "Port.table.header";
    private static final String REPORT_FRAMESET_HTML_FILE_NAME = "Port.html";
    private static final String MENU_FRAMESET_HTML_FILE_NAME = "menuFrameset_Port.html";
    private static final String MENU_BODY_HTML_FILE_NAME = "menuBody_Port.html";
    private static final String CONTENTS_FRAMESET_HTML_FILE_NAME = "contentsFrameset_Port.html";
    private static final String CONTENTS_TITLE_HTML_FILE_NAME = "contentsTitle_Port.html";
    private static final String CONTENTS_BODY_HTML_FILE_NAME = "contentsBody_Port.html";

    @Override
    public String getReportName() {
        return REPORT_NAME;
    }

    @Override
    public boolean isGraphicReport() {
        return IS_GRAPHIC_REPORT;
    }

    @Override
    public boolean useTableSort() {
        return USE_TABLE_SORT;
    }

    @Override
    public boolean useContentsFooter() {
        return USE_CONTENTS_FOOTER;
    }

    /**
     * Decided on every call. The layout returned here must agree with the array that
     * getTableDataList builds, which makes the same isHmdev() test on its own.
     */
    @Override
    public String[] getTableHeaderKeyArray() {
        if (SJdtRPTDTDevice.isHmdev()) {
            return HM_HEADER_KEY_ARRAY;
        }
        return HEADER_KEY_ARRAY;
    }

    @Override
    public String getMenuLinkViewKey() {
        return MENU_LINK_VIEW_KEY;
    }

    @Override
    public String getExplanationKey() {
        return EXPLANATION_KEY;
    }

    @Override
    public String getTableHeaderBaseKey() {
        return TABLE_HEADER_BASE_KEY;
    }

    @Override
    public String getReportFramesetHtmlFileName() {
        return REPORT_FRAMESET_HTML_FILE_NAME;
    }

    @Override
    public String getMenuFramesetHtmlFileName() {
        return MENU_FRAMESET_HTML_FILE_NAME;
    }

    @Override
    public String getMenuBodyHtmlFileName() {
        return MENU_BODY_HTML_FILE_NAME;
    }

    @Override
    public String getContentsFramesetHtmlFileName() {
        return CONTENTS_FRAMESET_HTML_FILE_NAME;
    }

    @Override
    public String getContentsTitleHtmlFileName() {
        return CONTENTS_TITLE_HTML_FILE_NAME;
    }

    @Override
    public String getContentsBodyHtmlFileName() {
        return CONTENTS_BODY_HTML_FILE_NAME;
    }

    /**
     * Always true for this report, so sort keys are enabled no matter what useTableSort returns.
     */
    @Override
    public boolean isEnableSortKey() {
        return true;
    }

    /**
     * Returns one String array per PkInfo.csv record, in that file's order. If PkInfo has no
     * records, the result is an empty list. The slots of each row follow the current layout's
     * header keys.
     */
    @Override
    public List<String[]> getTableDataList() {
        List<String[]> tableDataList = new ArrayList<String[]>();

        // Each of the seven wrappers is fetched from the shared manager by its CSV file name. The
        // casts assume the manager has a wrapper of the matching type registered under each name.
        SJdtPkInfoCSVWrapper pkInfo = (SJdtPkInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("PkInfo.csv");
        SJdtLunInfoCSVWrapper lunInfo = (SJdtLunInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("LunInfo.csv");
        SJdtWwnInfoCSVWrapper wwnInfo = (SJdtWwnInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("WwnInfo.csv");
        SJdtLdevInfoCSVWrapper ldevInfo = (SJdtLdevInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("LdevInfo.csv");
        SJdtPdevInfoCSVWrapper pdevInfo = (SJdtPdevInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("PdevInfo.csv");
        SJdtLunPortInfoCSVWrapper lunPortInfo = (SJdtLunPortInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("LunPortInfo.csv");
        SJdtIscsiPortInfoCSVWrapper iscsiPortInfo = (SJdtIscsiPortInfoCSVWrapper) SJdtCSVWrapperManager
                .getCsvWrapper("IscsiPortInfo.csv");

        // These working variables are declared once and reassigned for every PkInfo record, so
        // nothing carries over between rows except by reassignment.
        List<String[]> csvDataList = null;
        String packageType;
        String portInternalWwn;
        String portAddress;
        String loopId;
        String securitySwitch;
        int numberOfHosts;
        List<String[]> lunInfoRecordList;
        List<String> ldevSet;
        List<String> eccGroupList;
        List<String> dkaSet;
        String fabric;
        String[] iscsiPortInfoRecord;

        String[] lunPortInfoRecord = null;
        String port = null;
        // The outer loop is driven by PkInfo.csv. The other CSVs are only looked up by the port
        // value taken from each PkInfo record.
        csvDataList = pkInfo.getCsvDataList();
        for (String[] pkInfoRecord : csvDataList) {
            // pkInfoからのデータ設定
            // port / 種別 / 内部WWN / トポロジ / 接続形態 / アドレス(ループID) / ポートセキュリティ / スピード /
            // ホスト数 / LUN数 / Ldev数 / PG数 / Dka数
            String[] oneRecord = null;
            // The layout decides the row length and whether the package location goes under chb
            // (from "CHB Location") or cha (from "CHA Location").
            if (SJdtRPTDTDevice.isHmdev()) {
                oneRecord = new String[HM_COLUMN_LENGTH];
                oneRecord[headerMap.get("chb")] = pkInfo.getValue(pkInfoRecord, "CHB Location");
            } else {
                oneRecord = new String[COLUMN_LENGTH];
                oneRecord[headerMap.get("cha")] = pkInfo.getValue(pkInfoRecord, "CHA Location");
            }
            // packageType is shown in the type column and also selects the iSCSI or non-iSCSI
            // branch below.
            packageType = pkInfo.getValue(pkInfoRecord, "Package Type");
            oneRecord[headerMap.get("type")] = packageType;
            // The port value is the join key for every later lookup: LunPortInfo, IscsiPortInfo,
            // WwnInfo and LunInfo.
            port = pkInfo.getValue(pkInfoRecord, "Port");
            oneRecord[headerMap.get("portLocation")] = port;

            // lunPortInfo取得
            lunPortInfoRecord = lunPortInfo.getMatchedOneRecord(port, "Port");
            // The WWN from the matched LunPortInfo record decides whether the port gets real
            // values or "-" placeholders. StringUtils treats both null and "" as empty.
            portInternalWwn = lunPortInfo.getValue(lunPortInfoRecord, "WWN");
            // Non-iSCSI packages have no IscsiPortInfo data, so every iSCSI network column (HM
            // layout only) is set to "-" rather than left null. The non-HM layout shows the port
            // attribute from LunPortInfo.csv instead.
            if (!isIscsi(packageType)) {
                if (SJdtRPTDTDevice.isHmdev()) {
                    oneRecord[headerMap.get("tcpPortNumber")] = "-";
                    oneRecord[headerMap.get("ipv4IpAddress")] = "-";
                    oneRecord[headerMap.get("ipv4SubnetMask")] = "-";
                    oneRecord[headerMap.get("ipv4DefaultGateway")] = "-";
                    oneRecord[headerMap.get("ipv6Mode")] = "-";
                    oneRecord[headerMap.get("ipv6LinkLocalAddress")] = "-";
                    oneRecord[headerMap.get("ipv6GlobalAdress")] = "-";
                    oneRecord[headerMap.get("ipv6AssignedDefaultGateway")] = "-";
                    oneRecord[headerMap.get("selectiveAck")] = "-";
                    oneRecord[headerMap.get("ethernetMtuSize")] = "-";
                    oneRecord[headerMap.get("keepAliveTimer")] = "-";
                    oneRecord[headerMap.get("vlanTaggingMode")] = "-";
                    oneRecord[headerMap.get("vlanId")] = "-";
                    oneRecord[headerMap.get("isnsServerMode")] = "-";
                    oneRecord[headerMap.get("isnsServerIpAddress")] = "-";
                    oneRecord[headerMap.get("isnsServerTcpPortNumber")] = "-";
                } else {
                    // Only the non-HM layout has a portAttribute column, so the attribute is
                    // copied only in this case.
                    oneRecord[headerMap.get("portAttribute")] = lunPortInfo.getValue(lunPortInfoRecord, "Attribute");
                }

                // The resource group for non-iSCSI ports comes from PkInfo.csv, not from
                // LunPortInfo.csv.
                if (StringUtils.isNotEmpty(portInternalWwn)) {
                    // portInternalWwnがあるので、設定されているはず
                    // リソース(ポート)
                    oneRecord[headerMap.get("resourceGroupName")] = pkInfo.getValue(pkInfoRecord,
                            "Resource Group Name (Port)");
                    oneRecord[headerMap.get("resourceGroupId")] = pkInfo.getValue(pkInfoRecord,
                            "Resource Group ID (Port)");

                    // The WWN and fabric values are upper-cased for display. Connection and
                    // Channel Speed are copied unchanged.
                    oneRecord[headerMap.get("portInternalWwn")] = portInternalWwn.toUpperCase();
                    fabric = lunPortInfo.getValue(lunPortInfoRecord, "Fabric");
                    oneRecord[headerMap.get("fabric")] = fabric.toUpperCase();
                    oneRecord[headerMap.get("connectionType")] = lunPortInfo.getValue(lunPortInfoRecord,
                            "Connection");
                    portAddress = lunPortInfo.getValue(lunPortInfoRecord, "Port Address");
                    loopId = lunPortInfo.getValue(lunPortInfoRecord, "Loop ID");
                    // Joins the address and loop ID, for example portAddress "ef" and loopId "0"
                    // give "EF(0)".
                    oneRecord[headerMap.get("addressLoopId")] = getDisplayAddressLoopId(portAddress, loopId);
                    securitySwitch = lunPortInfo.getValue(lunPortInfoRecord, "Security Switch");
                    // The raw Security Switch value is converted to its display text by the
                    // inherited getOnOffToDisplayStr.
                    oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
                    oneRecord[headerMap.get("speed")] = lunPortInfo.getValue(lunPortInfoRecord,
                            "Channel Speed");

                    // ホスト数はwwn情報から
                    numberOfHosts = wwnInfo.getNumberOfHosts(port);
                    oneRecord[headerMap.get("numberOfHosts")] = String.valueOf(numberOfHosts);

                    // LUN数はlun情報の当該ポートのレコード数
                    lunInfoRecordList = lunInfo.getLunsRecordList(port);
                    oneRecord[headerMap.get("numberOfLuns")] = String.valueOf(lunInfoRecordList.size());

                    // Ldev数 LUN情報内のLdev名の数
                    ldevSet = new ArrayList<String>();
                    // The LDEV count is the size of the collection getLdevSet builds from those
                    // LUN records. That collection is also the input for the parity-group lookup.
                    ldevSet = lunInfo.getLdevSet(lunInfoRecordList);
                    oneRecord[headerMap.get("numberOfLdevs")] = String.valueOf(ldevSet.size());

                    // PG数 ldev名をキーにしてldev情報からPGを取得し、数を取得する
                    eccGroupList = ldevInfo.getEccGroupValueSet(ldevSet);
                    oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(eccGroupList.size());

                    // Dka数 PG値をキーにしてpdev情報からDKAを取得し、ユニークな数を取得する
                    dkaSet = pdevInfo.getDkaValueSet(eccGroupList);
                    // Number of DKBs
                    if (SJdtRPTDTDevice.isHmdev()) {
                        oneRecord[headerMap.get("numberOfDkbs")] = String.valueOf(dkaSet.size());
                    } else {
                        oneRecord[headerMap.get("numberOfDkas")] = String.valueOf(dkaSet.size());
                    }

                } else {
                    // portInternalWwnが無い場合、未設定となる項目
                    oneRecord[headerMap.get("resourceGroupName")] = "-";
                    oneRecord[headerMap.get("resourceGroupId")] = "-";
                    oneRecord[headerMap.get("portInternalWwn")] = "-";
                    oneRecord[headerMap.get("fabric")] = "-";
                    oneRecord[headerMap.get("connectionType")] = "-";
                    oneRecord[headerMap.get("addressLoopId")] = "-";
                    oneRecord[headerMap.get("portSecurity")] = "-";
                    oneRecord[headerMap.get("speed")] = "-";

                    // ホスト数
                    oneRecord[headerMap.get("numberOfHosts")] = "-";

                    // LUN数
                    oneRecord[headerMap.get("numberOfLuns")] = "-";

                    // Ldev数
                    oneRecord[headerMap.get("numberOfLdevs")] = "-";

                    // PG数
                    oneRecord[headerMap.get("numberOfPgs")] = "-";

                    // Dka数
                    // Number of DKBs
                    if (SJdtRPTDTDevice.isHmdev()) {
                        oneRecord[headerMap.get("numberOfDkbs")] = "-";
                    } else {
                        oneRecord[headerMap.get("numberOfDkas")] = "-";
                    }
                }

            } else {
                // iSCSICHのみ対象
                iscsiPortInfoRecord = iscsiPortInfo.getMatchedOneRecord(port, "Port");
                oneRecord[headerMap.get("tcpPortNumber")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "TCP Port Number");
                oneRecord[headerMap.get("ipv4IpAddress")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "IPv4 | IP Address");
                oneRecord[headerMap.get("ipv4SubnetMask")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "IPv4 | Subnet Mask");
                oneRecord[headerMap.get("ipv4DefaultGateway")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "IPv4 | Default Gateway");
                oneRecord[headerMap.get("ipv6Mode")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "IPv6 | Mode");
                oneRecord[headerMap.get("ipv6LinkLocalAddress")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "IPv6 | Link Local Address");
                oneRecord[headerMap.get("ipv6GlobalAdress")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "IPv6 | Global Address");
                oneRecord[headerMap.get("ipv6AssignedDefaultGateway")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "IPv6 | Assigned Default Gateway");

                oneRecord[headerMap.get("selectiveAck")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "Selective ACK");
                oneRecord[headerMap.get("ethernetMtuSize")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "Ethernet MTU Size(Byte) | MTU");
                oneRecord[headerMap.get("keepAliveTimer")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "Keep Alive Timer(sec.)");

                oneRecord[headerMap.get("vlanTaggingMode")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "VLAN | Tagging Mode");
                oneRecord[headerMap.get("vlanId")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "VLAN | ID");
                oneRecord[headerMap.get("isnsServerMode")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "iSNS Server | Mode");
                oneRecord[headerMap.get("isnsServerIpAddress")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "iSNS Server | IP Address");
                oneRecord[headerMap.get("isnsServerTcpPortNumber")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                        "iSNS Server | TCP Port Number");

                // This path is the same as the non-iSCSI path with a WWN, except that the resource
                // group name and ID come from IscsiPortInfo.csv rather than PkInfo.csv.
                if (StringUtils.isNotEmpty(portInternalWwn)) {
                    // portInternalWwnがあるので、設定されているはず
                    // リソース(ポート)
                    oneRecord[headerMap.get("resourceGroupName")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                            "Resource Group Name (Port)");
                    oneRecord[headerMap.get("resourceGroupId")] = iscsiPortInfo.getValue(iscsiPortInfoRecord,
                            "Resource Group ID (Port)");

                    oneRecord[headerMap.get("portInternalWwn")] = portInternalWwn.toUpperCase();
                    fabric = lunPortInfo.getValue(lunPortInfoRecord, "Fabric");
                    oneRecord[headerMap.get("fabric")] = fabric.toUpperCase();
                    oneRecord[headerMap.get("connectionType")] = lunPortInfo.getValue(lunPortInfoRecord,
                            "Connection");
                    portAddress = lunPortInfo.getValue(lunPortInfoRecord, "Port Address");
                    loopId = lunPortInfo.getValue(lunPortInfoRecord, "Loop ID");
                    oneRecord[headerMap.get("addressLoopId")] = getDisplayAddressLoopId(portAddress, loopId);
                    securitySwitch = lunPortInfo.getValue(lunPortInfoRecord, "Security Switch");
                    oneRecord[headerMap.get("portSecurity")] = getOnOffToDisplayStr(securitySwitch);
                    oneRecord[headerMap.get("speed")] = lunPortInfo.getValue(lunPortInfoRecord,
                            "Channel Speed");

                    // ホスト数はwwn情報から
                    numberOfHosts = wwnInfo.getNumberOfHosts(port);
                    oneRecord[headerMap.get("numberOfHosts")] = String.valueOf(numberOfHosts);

                    // LUN数はlun情報の当該ポートのレコード数
                    lunInfoRecordList = lunInfo.getLunsRecordList(port);
                    oneRecord[headerMap.get("numberOfLuns")] = String.valueOf(lunInfoRecordList.size());

                    // Ldev数 LUN情報内のLdev名の数
                    ldevSet = new ArrayList<String>();
                    ldevSet = lunInfo.getLdevSet(lunInfoRecordList);
                    oneRecord[headerMap.get("numberOfLdevs")] = String.valueOf(ldevSet.size());

                    // PG数 ldev名をキーにしてldev情報からPGを取得し、数を取得する
                    eccGroupList = ldevInfo.getEccGroupValueSet(ldevSet);
                    oneRecord[headerMap.get("numberOfPgs")] = String.valueOf(eccGroupList.size());

                    // Dka数 PG値をキーにしてpdev情報からDKAを取得し、ユニークな数を取得する
                    dkaSet = pdevInfo.getDkaValueSet(eccGroupList);
                    // Number of DKBs
                    if (SJdtRPTDTDevice.isHmdev()) {
                        oneRecord[headerMap.get("numberOfDkbs")] = String.valueOf(dkaSet.size());
                    } else {
                        oneRecord[headerMap.get("numberOfDkas")] = String.valueOf(dkaSet.size());
                    }
                }

                // This is the complement of the isNotEmpty test above, so exactly one of the two
                // blocks fills the WWN-dependent columns of an iSCSI row.
                if (StringUtils.isEmpty(portInternalWwn)) {
                    oneRecord[headerMap.get("resourceGroupName")] = "-";
                    oneRecord[headerMap.get("resourceGroupId")] = "-";
                    oneRecord[headerMap.get("portInternalWwn")] = "-";
                    oneRecord[headerMap.get("fabric")] = "-";
                    oneRecord[headerMap.get("connectionType")] = "-";
                    oneRecord[headerMap.get("addressLoopId")] = "-";
                    oneRecord[headerMap.get("portSecurity")] = "-";
                    oneRecord[headerMap.get("speed")] = "-";

                    // ホスト数
                    oneRecord[headerMap.get("numberOfHosts")] = "-";

                    // LUN数
                    oneRecord[headerMap.get("numberOfLuns")] = "-";

                    // Ldev数
                    oneRecord[headerMap.get("numberOfLdevs")] = "-";

                    // PG数
                    oneRecord[headerMap.get("numberOfPgs")] = "-";

                    // Dka数
                    // Number of DKBs
                    if (SJdtRPTDTDevice.isHmdev()) {
                        oneRecord[headerMap.get("numberOfDkbs")] = "-";
                    } else {
                        oneRecord[headerMap.get("numberOfDkas")] = "-";
                    }
                }
            }
            // The row is added whichever branch filled it, so the list has exactly one entry per
            // PkInfo record.
            tableDataList.add(oneRecord);
        }

        return tableDataList;
    }

    /**
     * Upper-cases the port address and appends the loop ID, unchanged, in parentheses. Both
     * arguments are dereferenced or appended as given, and nothing is trimmed.
     */
    private String getDisplayAddressLoopId(String portAddress, String loopId) {
        StringBuilder sb = new StringBuilder();
        sb.append(portAddress.toUpperCase());
        sb.append("(").append(loopId).append(")");
        return sb.toString();
    }
}
