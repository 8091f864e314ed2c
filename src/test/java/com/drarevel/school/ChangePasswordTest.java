/*
 * Robolectric tests of changing a password from the options menu for the parent, admin and staff
 * roles against the stub server. change fills the current, new and confirm fields, presses the
 * button and returns the toast that follows. changeFromMenu checks that a wrong current password
 * is refused, that the real one succeeds and clears the form, that the old password then fails at
 * the login screen, and that the new one reaches the role's home activity. A further test pins
 * each validation message for empty or mismatched fields on both forms.
 */
package com.drarevel.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.drarevel.school.activities.LoginActivity;
import com.drarevel.school.activities.ParentActivity;
import com.drarevel.school.activities.TeacherActivity;
import com.drarevel.school.fragments.ChangePasswordFragment;
import com.drarevel.school.fragments.ChangePasswordParentFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** P10, A18, T8: the new password signs in and the old one no longer does. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    /** Fresh data for each test, as each one changes a password. */
    @Before
    public void server() throws Exception {
        TestSupport.startServer();
    }

    /** Fills the three fields, presses the button and returns the toast it leads to. */
    private static String change(FragmentActivity host, String current, String newPassword, String confirm) {
        // Without the reset, the wait below would accept the toast left by the previous press.
        ShadowToast.reset();
        ((TextView) host.findViewById(R.id.edtCurrentPassword)).setText(current);
        ((TextView) host.findViewById(R.id.edtNewPassword)).setText(newPassword);
        ((TextView) host.findViewById(R.id.edtConfirmPassword)).setText(confirm);
        host.findViewById(R.id.btnSignIn).performClick();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // Runs 20 ms more of posted main-thread work so that the latest toast is read only after
        // the press's follow-up work has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        return ShadowToast.getTextOfLatestToast();
    }

    private static void openChangePassword(FragmentActivity host) {
        // Fires the options menu item through the activity's shadow, as a tap in the overflow menu
        // would.
        shadowOf(host).clickMenuItem(R.id.action_change_password);
        TestSupport.shown(host);
    }

    private static void assertSignInRefused(String user, String password) {
        // A fresh login screen built directly, separate from the host.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((TextView) login.findViewById(R.id.et_username)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        TestSupport.waitUntil(() -> "Wrong user name or password".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Changes the user's password from the host's menu; then only the new one signs in. */
    private static void changeFromMenu(String user, String old, String changed, Class<?> screen, Class<?> home) {
        FragmentActivity host = (FragmentActivity) TestSupport.signIn(user, old);
        openChangePassword(host);
        assertTrue(screen.isInstance(TestSupport.shown(host)));
        // The old password with "9" added is refused, so the password is still the old one for the
        // next call.
        assertEquals("Check old password", change(host, old + "9", changed, changed));
        assertEquals("Password successfully Changed", change(host, old, changed, changed));
        // A successful change empties the new-password field.
        assertEquals("", ((TextView) host.findViewById(R.id.edtNewPassword)).getText().toString());

        assertSignInRefused(user, old);
        // The new password must land on the role's home activity, not just avoid the refusal
        // toast.
        assertTrue(home.isInstance(TestSupport.signIn(user, changed)));
    }

    @Test
    public void parentChangesPasswordFromTheMenu() {
        changeFromMenu("parent", "parent123", "school42", ChangePasswordParentFragment.class, ParentActivity.class);
    }

    @Test
    public void adminAndStaffChangePasswordFromTheMenu() {
        changeFromMenu("admin", "admin123", "office42", ChangePasswordFragment.class, TeacherActivity.class);
        // Both changes run against the one server this test starts, on different accounts.
        changeFromMenu("teacher2", "teacher123", "class42", ChangePasswordFragment.class, TeacherActivity.class);
    }

    @Test
    public void emptyAndMismatchedFieldsAreTold() {
        ParentActivity parent = (ParentActivity) TestSupport.signIn("parent", "parent123");
        openChangePassword(parent);
        // The parent form checks current, new and confirm in that order; the messages are compared
        // verbatim, double spaces included.
        assertEquals("Type current  password ", change(parent, "", "a", "a"));
        assertEquals("Type New  password ", change(parent, "parent123", "", "a"));
        assertEquals("Type confirm  password ", change(parent, "parent123", "a", ""));
        assertEquals("New password and confirm password must be same", change(parent, "parent123", "a", "b"));

        TeacherActivity staff = (TeacherActivity) TestSupport.signIn("teacher", "teacher123");
        openChangePassword(staff);
        // With current and new both empty the staff form names the new field, so unlike the parent
        // form it does not check the current password first.
        assertEquals("Type New  password ", change(staff, "", "", "a"));
        assertEquals("Type confirm  password ", change(staff, "", "a", ""));
        assertEquals("New password and confirm password must be same", change(staff, "teacher123", "a", "b"));
    }
}
