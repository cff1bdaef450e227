/*
 * Parses a system-config reply into a generic WrapperBean and applies its appConfig and settings
 * blocks to the static switches in AppConfig and AppUtils. The checks cover string and number
 * switches, an empty avatar value, a null settings block and a switch turned back off.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.torteren.secondmoveliveproject.bean.WrapperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import config.AppConfig;
import config.AppUtils;
import model.SystemConfigBean;
import reflect.TypeReference;

@RunWith(RobolectricTestRunner.class)
public class SystemConfigTest {

    @Test
    public void systemConfigSwitchesReachAppConfig() {
        // reviewMode and hideVip arrive as the number 1 and are read back as booleans, while mode
        // and priceSwitch stay strings.
        String reply = "{\"code\":0,\"msg\":\"\",\"data\":{\"mode\":\"3\",\"displayMode\":0,"
                + "\"settings\":{\"reviewMode\":1,\"hideVip\":1,\"priceSwitch\":\"1\"},"
                + "\"appConfig\":{\"defaultManAvatar\":\"m.png\",\"defaultWomanAvatar\":\"\",\"intimacyThreshold\":10}}}";
        // The anonymous TypeReference subclass keeps the SystemConfigBean type argument, so data
        // is parsed as that bean.
        WrapperBean<SystemConfigBean> wb = new Gson().fromJson(reply,
                new TypeReference<WrapperBean<SystemConfigBean>>() {}.getType());
        // Preset so the check below can show that the empty defaultWomanAvatar in the reply does
        // not overwrite it.
        AppConfig.defaultWomanAvatar = "w0.png";

        AppUtils.applyConfig(wb.data.getAppConfig());
        AppUtils.applySettings(wb.data.getSettings());

        assertEquals("3", wb.data.getMode());
        // reviewMode 1 both sets the flag and makes AppUtils.isAuditing report true.
        assertTrue(AppConfig.reviewMode && AppUtils.isAuditing());
        assertTrue(AppConfig.hideVip);
        assertEquals("1", AppConfig.getPriceSwitch());
        assertEquals("m.png", AppConfig.defaultManAvatar);
        assertEquals("w0.png", AppConfig.defaultWomanAvatar); // an empty value keeps the default
        // intimacyThreshold from appConfig is read back through the intimacy config object.
        assertEquals(10, AppUtils.getIntimacyConfig().threshold);

        AppUtils.applySettings(null); // no settings block: nothing changes
        assertTrue(AppConfig.reviewMode);
        // An explicit reviewMode of 0 clears the flag, unlike the null block above.
        AppUtils.applySettings(new Gson().fromJson("{\"reviewMode\":0}", SystemConfigBean.Settings.class));
        assertEquals(false, AppConfig.reviewMode);
    }
}
