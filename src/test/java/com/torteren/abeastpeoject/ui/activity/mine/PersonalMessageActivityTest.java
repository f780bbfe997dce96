/*
 * Opens PersonalMessageActivity through the intent that the mine tab's personal row sends, as a
 * logged-in user on a fresh GameServer. The tests cover three things: the profile fields derived
 * from the server user, an avatar picked through ACTION_GET_CONTENT, and a nickname change made in
 * AmendNameActivity. The avatar must be uploaded, previewed from imagePath and shown again from
 * the server's URL when the screen reopens. The result of AmendNameActivity is delivered back by
 * hand, and the new name is then read from the profile screen.
 */
package com.torteren.abeastpeoject.ui.activity.mine;

import static com.torteren.abeastpeoject.TestServer.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.torteren.abeastpeoject.R;
import com.torteren.abeastpeoject.TestServer;
import com.torteren.abeastpeoject.RxRetrofitHttp.api.BaseNetWorkAllApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import gameserver.GameServer;

/** 个人信息, opened from the mine tab: the profile, a new avatar from the picker (shown again from the server), a new nickname. */
@RunWith(RobolectricTestRunner.class)
public class PersonalMessageActivityTest {

    private GameServer server;
    private GameServer.User user;
    private PersonalMessageActivity personal;

    @Before
    public void openFromMineTab() {
        server = TestServer.start();
        // The returned server user is kept so the tests can read its userId, userImg and nikeName.
        user = TestServer.loggedIn(server, "13812345678");
        // Builds the same intent the mine tab sends from its personal row.
        Intent intent = TestServer.fromMineTab(R.id.rl_personal);
        personal = Robolectric.buildActivity(PersonalMessageActivity.class, intent).setup().get();
    }

    @After
    public void stopServer() {
        TestServer.stop(server);
    }

    private String text(int id) {
        // Reads the text of the TextView with the given id on the profile screen.
        return ((TextView) personal.findViewById(id)).getText().toString();
    }

    @Test
    public void profileShowsMaskedPhoneInviteCodeAndName() {
        // The phone is masked by keeping its first three and last four digits and putting four
        // asterisks in between.
        assertEquals("138****5678", text(R.id.tv_PhoneText));
        // The invite code is "I" followed by the server's userId, and the default name is a fixed
        // prefix followed by the same id.
        assertEquals("I" + user.userId, text(R.id.tv_YaoqingMa));
        assertEquals("玩家" + user.userId, text(R.id.tv_NameText));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aPickedImageIsShownAndUploaded() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        click(personal.findViewById(R.id.mine_head));
        Intent picker = shadowOf(personal).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());

        File image = new File(RuntimeEnvironment.getApplication().getFilesDir(), "me.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(personal).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The controller is captured right after the result, before the upload finishes; it is
        // checked later to show the view already pointed at the file being uploaded.
        String shown = ((SimpleDraweeView) personal.findViewById(R.id.mine_head)).getController().toString();
        // The server sets userImg once the upload arrives, so a non-empty value marks the end of
        // the upload.
        TestServer.waitFor(() -> !user.userImg.isEmpty());

        // The name of the multipart "file" part as the server received it.
        String uploaded = server.lastRequest(BaseNetWorkAllApi.APP_updatex_userImg).files.get("file");
        // The server's stored URL must end in that file name.
        assertTrue(uploaded, user.userImg.endsWith("/" + uploaded));
        assertTrue(shown, shown.contains(uploaded));

        // shown on screen (the window manager's part, which the host leaves out), the preview is decoded and the app stays up
        personal.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // The preview is keyed by the file URI of the activity's imagePath, which is the file the
        // screen uploaded.
        Uri preview = Uri.fromFile(new File(personal.imagePath));
        TestServer.waitFor(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(preview));
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(preview));

        // opened again, the profile shows the avatar that the server now holds
        PersonalMessageActivity again = Robolectric.buildActivity(PersonalMessageActivity.class,
                TestServer.fromMineTab(R.id.rl_personal)).setup().get();
        // The reopened screen also needs to be made visible before Fresco will decode into memory.
        again.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
        // The reopened profile must load the server's URL, not the local file.
        Uri avatar = Uri.parse(user.userImg);
        TestServer.waitFor(() -> Fresco.getImagePipeline().isInBitmapMemoryCache(avatar));
        assertTrue(Fresco.getImagePipeline().isInBitmapMemoryCache(avatar));
    }

    @Test
    public void aNewNicknameIsSavedAndShown() {
        click(personal.findViewById(R.id.rl_AmendNameBtn));
        // The nickname screen is started for a result from the profile screen.
        Intent request = shadowOf(personal).getNextStartedActivityForResult().intent;
        AmendNameActivity amend = Robolectric.buildActivity(AmendNameActivity.class, request).setup().get();
        ((EditText) amend.findViewById(R.id.et_UserName)).setText("小火龙");
        click(amend.findViewById(R.id.tv_SaveBtn));
        TestServer.waitFor(amend::isFinishing);
        // The server's user record already has the new nickname once the edit screen finishes.
        assertEquals("小火龙", user.nikeName);

        // Robolectric does not route one activity's result to the other, so the edit screen's
        // result code and intent are fed back to the profile screen by hand.
        shadowOf(personal).receiveResult(request, shadowOf(amend).getResultCode(), shadowOf(amend).getResultIntent());
        assertEquals("小火龙", text(R.id.tv_NameText));
    }
}
