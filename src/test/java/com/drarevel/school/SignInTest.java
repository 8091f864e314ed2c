/*
 * Robolectric tests of signing in against the stub server: each of the three roles lands on its
 * own home fragment, and the login screen reports a missing password and a rejected one with
 * toasts.
 */
package com.drarevel.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.drarevel.school.activities.LoginActivity;
import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.fragments.AdminHomeFragment;
import com.drarevel.school.fragments.HomeFragment;
import com.drarevel.school.fragmentsAdmin.HomeFragmentAdmin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** S0: each role reaches its home; a wrong password and an empty field are told. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void server() throws Exception {
        // Starts the stub server once for both tests.
        TestSupport.startServer();
    }

    @Test
    public void eachRoleReachesItsHome() {
        Activity parent = TestSupport.signIn("parent", "parent123");
        assertTrue(parent instanceof ParentActivity);
        assertTrue(TestSupport.shown((ParentActivity) parent) instanceof HomeFragment);
        // The parent account carries two children; the records tests pick the second of them.
        assertEquals(2, ((ParentActivity) parent).getStudentList().size());

        TeacherActivity admin = (TeacherActivity) TestSupport.signIn("admin", "admin123");
        assertTrue(TestSupport.shown(admin) instanceof AdminHomeFragment);
        // The admin home shows the signed-in admin's name.
        assertTrue(TestSupport.texts(admin.getWindow().getDecorView()).contains("Anita Rao"));

        TeacherActivity staff = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        // The teacher account gets the staff home fragment.
        assertTrue(TestSupport.shown(staff) instanceof HomeFragmentAdmin);
    }

    @Test
    public void wrongPasswordAndEmptyFieldAreTold() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView user = login.findViewById(R.id.et_username);
        TextView password = login.findViewById(R.id.et_password);
        user.setText("parent");
        login.findViewById(R.id.btn_login).performClick();
        // Read without waiting: the empty password is reported at once.
        assertEquals("Enter your password", ShadowToast.getTextOfLatestToast());

        password.setText("nope");
        login.findViewById(R.id.btn_login).performClick();
        // The rejection comes back from the server, so the test waits for its toast.
        TestSupport.waitUntil(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
        // After a rejection the login screen stays open.
        assertFalse(login.isFinishing());
    }
}
