package com.qualaLia.sp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.qualaLia.entity.UserBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SPStateTest {
    @Test
    public void userSavedAndReadBack() {
        SPState sp = SPState.getInstance();
        assertFalse(sp.isLogin());
        UserBean u = new UserBean();
        u.setUserId("1006");
        u.setUserName("演示用户");
        u.setMobile("13800138000");
        sp.setUser(u);
        assertTrue(sp.isLogin());
        assertEquals("1006", sp.getUser().getUserId());
        assertEquals("演示用户", sp.getUser().getUserName());
        assertEquals("13800138000", sp.getUser().getMobile());
        sp.setUser(null);
        assertFalse(sp.isLogin());
        assertNull(sp.getUser());
    }
}
