/*
 * Column that shows the encryption state of the PG holding the P-VOL of a pair row.
 * getNeedModelData takes the P-VOL LDEV index from the row and finds its LDEV detail by a linear
 * scan. It builds an SJmoPgIndex from that detail's FB4 and PG values and binary-searches the PG
 * encryption list with it. toDispString turns the found entry's encrypt flag into the guidance
 * text for disabled or enabled, or shows "-" when no entry was found.
 */
package lanvivan.sn2.controller.com.column.thinimage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.controller.com.SJctrComUtility;
import lanvivan.sn2.controller.com.column.SJctrColumn;
import lanvivan.sn2.model.connector.inf.SJmoGetKind_IF;
import lanvivan.sn2.model.connector.kind.SJmoGetLdevDetail;
import lanvivan.sn2.model.connector.kind.SJmoGetPgEncryptionInfo;
import lanvivan.sn2.model.data.replication.local.SJmoLocalReplicationTiPairVolInfo;
import lanvivan.sn2.model.data.volume.SJmoLdevDetail;
import lanvivan.sn2.model.data.volume.SJmoLdevIndex;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgIndex;

public class SJctrPVolEncryptionColumnFromTiPairInfo extends SJctrColumn {
	public SJctrPVolEncryptionColumnFromTiPairInfo(String key) {
		super(key);
	}

	@Override
	public void initGuidance(SJctrComUtility util) {
		super.initGuidance(util);
		// The column label comes from the ENCRYPTION guidance text.
		this.setLabel(util.getGuidance("ENCRYPTION"));	//NON-NLS
	}

	@Override
	public List<Class<? extends SJmoGetKind_IF>> getNeedModelKind() {
		ArrayList<Class<? extends SJmoGetKind_IF>> list = new ArrayList<>();
		list.add(SJmoGetPgEncryptionInfo.class);
		return list;
	}

	@Override
	public List<?> getNeedModelData(Object index, Map<Class<?>, List<?>> modelData) {
		SJmoLocalReplicationTiPairVolInfo info = (SJmoLocalReplicationTiPairVolInfo)index;
		SJmoLdevIndex pvolIndex = info.getPVolIndex();

		List needList = new ArrayList();
		if (pvolIndex!=null) {
			List<SJmoLdevDetail> ldevDetailList = (List<SJmoLdevDetail>)modelData.get(SJmoGetLdevDetail.class);
			int ldevDetailTargetIndex = -1;
			// Linear scan on the LDEV index number; the first match is taken, and if none matches,
			// -1 remains and the result stays empty.
			for (int i=0; i<ldevDetailList.size(); i++) {
				SJmoLdevDetail detail = ldevDetailList.get(i);
				int detailIndexNum = detail.getIndex();
				int targetIndexNum = pvolIndex.getIndex();
				if (detailIndexNum == targetIndexNum) {
					ldevDetailTargetIndex = i;
					break;
				}
			}
			
			if (0 <= ldevDetailTargetIndex) {
				SJmoLdevDetail ldevDetail = ldevDetailList.get(ldevDetailTargetIndex);
				List encList = modelData.get(SJmoGetPgEncryptionInfo.class);
				if (encList != null && !encList.isEmpty()) {
					SJmoPgIndex pgIdx = new SJmoPgIndex();
					pgIdx.setFB4(ldevDetail.getIFB4());
					pgIdx.setPG(ldevDetail.getIPG());

					// The binary search needs encList sorted in SJmoPgIndex order; a miss leaves
					// the result empty.
					int indexNum = Collections.binarySearch(encList, pgIdx);
					if (indexNum >= 0) {
						SJmoPgEncryptionInfo pgEncryption = (SJmoPgEncryptionInfo) encList.get(indexNum);
						needList.add(pgEncryption);
					}
				}
			}
		}
		return needList;
	}

	@Override
	public String toDispString(List<?> dataList) {
		String ret = "-";
		if (!dataList.isEmpty()) {
			Object object = dataList.get(0);
			SJmoPgEncryptionInfo info = (SJmoPgEncryptionInfo)object;
			SJctrComUtility utility = this.getTable().getComUtility();
			// Only an encrypt value of 0 counts as disabled; any other value, such as 1, shows as
			// enabled.
			if (info.getEncrypt() == 0) {
				ret = utility.getGuidance("DISABLED"); //NON-NLS
			} else {
				ret = utility.getGuidance("ENABLED"); 	//NON-NLS
			}
		}

		return ret;
	}
}
