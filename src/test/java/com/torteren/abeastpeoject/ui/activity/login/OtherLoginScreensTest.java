/*
 * Checks the other screens in the login area under Robolectric without starting a server in this
 * class. The forgot-password screen is reached through the link on LoginActivity, and its code
 * button must start a countdown. The change-password screen must close from its back row. The
 * profile-completion screen must send a head click to a content picker, copy the returned image to
 * avatarPath and show that copy in the avatar view.
 */
package com.torteren.abeastpeoject.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/** The login area's other screens: forgotten password, change password, completing the profile. */
@RunWith(RobolectricTestRunner.class)
public class OtherLoginScreensTest {

    @After
    public void tearDown() {
        // No server is started here; the condition holds at once, so the call only lets work
        // queued by a test run before the next test.
        TestServer.waitFor(() -> true);
    }

    @Test
    public void forgottenPasswordCountsDownAndGoesBack() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_for_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(ForGetPassWordActivity.class.getName(), next.getComponent().getClassName());
        ForGetPassWordActivity screen = Robolectric.buildActivity(ForGetPassWordActivity.class, next).setup().get();
        TextView button = screen.findViewById(R.id.btn_get_code);
        button.performClick();
        // Nothing is waited for beyond settling, so the countdown state is checked right after the
        // click.
        TestServer.waitFor(() -> true);
        assertTrue(button.getText().toString().endsWith("s后重新获取"));
        assertFalse(button.isEnabled());
        screen.findViewById(R.id.rl_back).performClick();
        // The back row finishes the screen directly, with no server round trip.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void changePasswordGoesBack() {
        AmendPassWordActivity screen = Robolectric.buildActivity(AmendPassWordActivity.class).setup().get();
        screen.findViewById(R.id.rl_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void completeInformationShowsThePickedAvatar() throws Exception {
        // The storage permission is granted before the screen is built, since the test relies on
        // the head click opening the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CompleteInformationActivity screen = Robolectric.buildActivity(CompleteInformationActivity.class).setup().get();
        assertEquals("完善资料", ((TextView) screen.findViewById(R.id.commonTitlebarTitle)).getText().toString());
        SimpleDraweeView head = screen.findViewById(R.id.mine_head);
        head.performClick();
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        // The head click must launch an ACTION_GET_CONTENT picker for a result.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());

        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            // Writes a real 4 by 4 PNG so the screen has a decodable file to copy; PNG is
            // lossless, so the quality argument of 100 has no effect.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Hands the picker's result back as though the user chose this file, with its file URI as
        // the data.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        TestServer.waitFor(() -> true);
        // The copy at avatarPath must hold as many bytes as the picked file.
        assertTrue(new File(screen.avatarPath).length() == image.length());
        // The avatar view's controller must reference the copied file's URI, not the picked one.
        assertTrue(head.getController().toString().contains(Uri.fromFile(new File(screen.avatarPath)).toString()));
        // A click on the title bar closes the screen.
        screen.findViewById(R.id.common_titlebar).performClick();
        assertTrue(screen.isFinishing());
    }
}
