package lanvivan.sn2.controller.topwindow;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import lanvivan.sn2.com.utility.account.SJcRoleResourceContainer;
import lanvivan.sn2.controller.com.SJctrDataController;
import lanvivan.sn2.controller.com.SJctrUserController;
import lanvivan.sn2.controller.com.data.SJctrRelatedDispDataObject;
import lanvivan.sn2.controller.topwindow.base.SJctrItemCreateNameAction;
import lanvivan.sn2.datasupplier.SJdsTestServers;

/**
 * Opens screens the way the view does: a user on this machine, a DC by class with the tree item in its cache.
 */
public class SJctrTopWindowTests {

	/**
	 * A user controller for a browser on this machine (the stand-in and RMI server started).
	 * @return user controller
	 */
	public static SJctrUserController user() throws Exception {
		SJdsTestServers.start();
		return new SJctrUserController("user", new SJcRoleResourceContainer(Collections.<Integer>emptyList()), "127.0.0.1");
	}

	/**
	 * Opens a screen as the tree does.
	 * @param uc	user controller
	 * @param cls	DC class
	 * @param item	tree item key (null for none)
	 * @param <T>	DC type
	 * @return the constructed DC
	 */
	@SuppressWarnings("unchecked")
	public static <T extends SJctrDataController> T open(SJctrUserController uc, Class<T> cls, String item) {
		Map<String, List<?>> params = item == null ? Collections.<String, List<?>>emptyMap()
				: Collections.<String, List<?>>singletonMap(SJctrItemCreateNameAction.KEY_ITEM, Collections.singletonList(item));
		return (T) uc.getDataController(new SJctrRelatedDispDataObject(cls, params));
	}
}
