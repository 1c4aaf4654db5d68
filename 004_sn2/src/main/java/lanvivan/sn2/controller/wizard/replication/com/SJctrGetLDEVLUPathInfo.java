/*
 * Registers a reader with the model manager when the class is loaded. The reader regroups every LU
 * path of the port/LUN model data by LDEV. It asks for SJmoGetPortLunInfo with no search terms and
 * walks each port's path list. Each path is filed under the key that
 * SJctrReplicationUtility.getLdevIndexKey gives for the path's LDEV index.
 */
package lanvivan.sn2.controller.wizard.replication.com;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrReplicationUtility;
import lanvivan.sn2.model.SJmoModelMgr;
import lanvivan.sn2.model.connector.SJmoGetDirect;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.inf.SJmoSearchTerm_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetPortLunInfo;
import lanvivan.sn2.model.data.lu.SJmoPortLunDetail;
import lanvivan.sn2.model.data.lu.SJmoPortLunInfo;

/**
 * 取得種別: LDEV ごとの LU パス（1つの Map：SJctrReplicationUtility.getLdevIndexKey の LDEV のキーから、
 * その LDEV の LU パス（ポート、ホストグループ、LUN の順）へ）<br>
 * LU パス（SJmoGetPortLunInfo）から作る。読み込み処理はこのクラスを読み込む時にモデルマネージャへ登録する。
 */
public class SJctrGetLDEVLUPathInfo implements SJmoGetKind_IF {

	static {
		SJmoModelMgr.getModelMgr().setReader(SJctrGetLDEVLUPathInfo.class, direct -> {
			Map<Integer, List<SJmoPortLunDetail>> map = new HashMap<Integer, List<SJmoPortLunDetail>>();
			for (Object port : SJmoModelMgr.getModelMgr().getModelData(
					new SJmoGetDirect(new SJmoGetPortLunInfo(), null, new ArrayList<SJmoSearchTerm_IF>()))) {
				for (SJmoPortLunDetail path : ((SJmoPortLunInfo) port).getAlPortLun()) {
					// computeIfAbsent creates a key's list the first time that key is seen. Paths
					// therefore keep port order and then each port's own order. An LDEV with no
					// path gets no entry at all.
					map.computeIfAbsent(SJctrReplicationUtility.getLdevIndexKey(path.getLdevIndex()),
							k -> new ArrayList<SJmoPortLunDetail>()).add(path);
				}
			}
			// The model data of this kind is a one-element list that holds the whole map.
			return Collections.singletonList(map);
		});
	}
}
