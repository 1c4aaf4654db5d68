/*
 * Supplies the rows and columns for the external volume deletion table. getBasicDataList asks the
 * owning data controller, cast to SJctrDelExtVolsDC, for the key list and sorts it by parity group
 * index. There is no search filter and no fetch range. initTable defines the parity group, LDEV ID
 * and LDEV name columns, with the parity group column as the primary key.
 */
package lanvivan.sn2.controller.wizard.uvm.delextvols;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import lanvivan.sn2.controller.com.column.uvm.SJctrParityGroupIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevIDColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.column.uvm.SJctrTopLdevNameColumnFromExdVolumeInfo;
import lanvivan.sn2.controller.com.comparator.uvm.SJctrPgIndexComparator;
import lanvivan.sn2.controller.com.model.SJctrTableDataModel;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoGetRange_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.data.exdevice.SJmoExdVolumeInfo;

/**
 *
 * 外部ボリューム削除データテーブルモデル
 *
 */
public class SJctrDelExtVolsTableModel extends SJctrTableDataModel {

    private static final String KEY_PARITYGRPID = "COM_COL_ARYGRP";  // externalPG Col
    private static final String KEY_TOPLDEVID = "COM_COL_LDEVID";    // LDEV_ID Col
    private static final String KEY_TOPLDEVNAME = "COM_COL_LDEVNAME"; // LDEV_NAME Col

    /**
     * Created once in the constructor and reused on every getBasicDataList call to order rows by
     * parity group index.
     */
    private SJctrPgIndexComparator pgComp = null;

    /**
     * コンストラクタ
     */
    public SJctrDelExtVolsTableModel() {
        super();
        pgComp = new SJctrPgIndexComparator();
    }

    /**
     * テーブルKeyのデータのリストを取得する。
     * <p>
     * Keyとなるデータのリストを返す。
     * </p>
     * @param cls         クラス名(固定)
     */
    @Override
    public List<?> getBasicDataList(Class<?> cls) {

        List<?> retList = new ArrayList<Object>();
        // テーブルに表示するキーのデータリストを取得
        SJctrDelExtVolsDC dc = (SJctrDelExtVolsDC)getDataController();
        // The data controller must be an SJctrDelExtVolsDC, or this cast throws
        // ClassCastException. The list it returns replaces the empty ArrayList built above.
        retList = dc.getDelExtVolsTableBasicDataList();
        // externalPG順にソート
        Collections.sort(retList, pgComp);

        return retList;
    }

    /**
     * データ取得条件を作成する。
     * <p>
     * TableKeyに対して一般フィルタを作成する。
     * </p>
     * @param kindClass         クラス名
     * @return  サーチタームのリスト
     */
    @Override
    protected List<SJmoSearchTerm_IF> createModelFilter(Class<? extends SJmoGetKind_IF> kindClass) {
        // An empty filter list is returned because the rows come from the data controller, not
        // from a filtered query.
        List<SJmoSearchTerm_IF> retList = new ArrayList<SJmoSearchTerm_IF>();

        return retList;
    }

    /**
     * データ取得範囲を生成する。
     * <p>
     * インスタンスの管理対象のデータを取得する範囲を示す情報を生成する。
     * 
     * ここではデータ取得範囲の生成は行わない。
     * </p>
     * @param kindClass         Kindクラス名
     *
     * @return データ取得範囲情報、テーブル表データの取得範囲はテーブルキー情報に等しいため、不要
     */
    @Override
    protected SJmoGetRange_IF createModelRange(Class<? extends SJmoGetKind_IF> kindClass) {
        // Returns null: the table shows exactly the key list, so no fetch range is needed.
        SJmoGetRange_IF ret = null;

        return ret;
    }

    /**
     * テーブルのカラム情報の初期化。
     * <p>
     * 外部ボリューム削除の確認項目
     * </p>
     */
    @Override
    protected void initTable() {
        addColumn(new SJctrParityGroupIDColumnFromExdVolumeInfo(KEY_PARITYGRPID)); // externalPG

        addColumn(new SJctrTopLdevIDColumnFromExdVolumeInfo(KEY_TOPLDEVID));        // LDEV_ID

        addColumn(new SJctrTopLdevNameColumnFromExdVolumeInfo(KEY_TOPLDEVNAME)); // LDEV_NAME

        // The parity group column and SJmoExdVolumeInfo together identify the row owner.
        setPrimaryColumn(KEY_PARITYGRPID);      // テーブルオーナーの識別に使用するカラムのキーを設定
        setPrimaryClass(SJmoExdVolumeInfo.class); // テーブルオーナーの識別に使用するクラスを設定
    }

}
