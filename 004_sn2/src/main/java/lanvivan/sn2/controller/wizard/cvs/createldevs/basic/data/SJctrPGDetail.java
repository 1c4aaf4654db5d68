/*
 * Wraps a fetched parity group detail so that the wizard can change its copyback mode while the
 * other shown properties still come from the original. setPGDetail must be called first, because
 * it copies the FB4 and PG values used for matching. It also sets the object that getRaidLevel,
 * getIEmulationType, getLCapacity and getIClpr delegate to. setPGScatteredList and
 * setEncriptionList then keep only the entries whose compareTo against this group returns 0.
 */
package lanvivan.sn2.controller.wizard.cvs.createldevs.basic.data;

import java.util.ArrayList;
import java.util.List;

import com.elbelio.lanvivan.data.SanObject;

import lanvivan.sn2.model.data.volume.SJmoPgDetail;
import lanvivan.sn2.model.data.volume.SJmoPgEncryptionInfo;
import lanvivan.sn2.model.data.volume.SJmoPgScatteredInfo;

/**
 * ウィザードで設定を変えるパリティグループ<br>
 * 取得したパリティグループの詳細（setPGDetail）の値を返し、コピーバックモードだけは変えられる。
 * 連結と暗号化の情報はこのパリティグループのものだけを持つ。
 */
public class SJctrPGDetail extends SJmoPgDetail {

	private static final long serialVersionUID = 1L;

	/** 元のパリティグループ */
	private SJmoPgDetail pgDetail;

	/** コピーバックモード */
	private int copybackMode;

	/** このパリティグループの連結の情報 */
	private final List<SJmoPgScatteredInfo> scatteredList = new ArrayList<SJmoPgScatteredInfo>();

	/** このパリティグループの暗号化の情報 */
	private final List<SJmoPgEncryptionInfo> encryptionList = new ArrayList<SJmoPgEncryptionInfo>();

	/**
	 * コンストラクタ
	 */
	public SJctrPGDetail() {
		super(new SanObject());
	}

	/**
	 * 元のパリティグループを設定する（コピーバックモードはその値になる）
	 * @param pg パリティグループ
	 */
	public void setPGDetail(SJmoPgDetail pg) {
		pgDetail = pg;
		setFB4(pg.getFB4());
		setPG(pg.getPG());
		// Resets the copyback mode to the original's value, discarding any earlier setCopybackMode
		// change.
		copybackMode = pg.getCopybackMode();
	}

	/**
	 * 連結の情報からこのパリティグループのものを取り出す
	 * @param list 連結の情報
	 */
	public void setPGScatteredList(List<SJmoPgScatteredInfo> list) {
		// Clearing first makes each call replace the previous result instead of appending to it.
		scatteredList.clear();
		for (SJmoPgScatteredInfo info : list) {
			if (info.compareTo(this) == 0) {
				scatteredList.add(info);
			}
		}
	}

	/**
	 * 暗号化の情報からこのパリティグループのものを取り出す
	 * @param list 暗号化の情報
	 */
	public void setEncriptionList(List<SJmoPgEncryptionInfo> list) {
		encryptionList.clear();
		for (SJmoPgEncryptionInfo info : list) {
			if (info.compareTo(this) == 0) {
				encryptionList.add(info);
			}
		}
	}

	/**
	 * Returns the live list, so a later filter call changes what earlier callers hold.
	 */
	public List<SJmoPgScatteredInfo> getPGScatteredList() {
		return scatteredList;
	}

	public List<SJmoPgEncryptionInfo> getEncriptionList() {
		return encryptionList;
	}

	@Override
	public int getCopybackMode() {
		return copybackMode;
	}

	public void setCopybackMode(int copybackMode) {
		this.copybackMode = copybackMode;
	}

	@Override
	public int getRaidLevel() {
		return pgDetail.getRaidLevel();
	}

	@Override
	public int getIEmulationType() {
		return pgDetail.getIEmulationType();
	}

	@Override
	public long getLCapacity() {
		return pgDetail.getLCapacity();
	}

	@Override
	public int getIClpr() {
		return pgDetail.getIClpr();
	}
}
