/*
 * Tests for the invite poster screen, which is opened with a list of poster URLs. open builds that
 * list from poster names and starts recording outgoing WeChat SDK requests. choose taps the invite
 * button and then one button of the dialog that opens (friend, moments or save). Shares are
 * checked by decoding each request's image bytes and sampling the poster colour. Answers delivered
 * through WXEntryActivity credit the invite task only on success, and saving writes a JPEG under
 * DCIM and broadcasts a media-scan intent.
 */
package com.meldalia.pssp.points;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.meldalia.pssp.AppTestBase;
import com.meldalia.pssp.R;
import com.meldalia.pssp.activity.InviteActivity;
import com.meldalia.pssp.widget.gallery.CoverFlowViewPager;
import com.meldalia.pssp.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class InviteActivityTest extends AppTestBase {
    /**
     * Requests recorded by recordWeChat, in the order they were sent; reset by each call to open.
     */
    private List<BaseReq> sent;

    private InviteActivity open(String... pics) throws Exception {
        sent = recordWeChat();
        ArrayList<String> list = new ArrayList<>();
        // Each name becomes baseUrl + "img/NAME.png", so "missing/none" yields a path the server
        // does not serve.
        for (String p : pics) list.add(server.baseUrl() + "img/" + p + ".png");
        return launch(InviteActivity.class, new Intent(app, InviteActivity.class).putStringArrayListExtra("picList", list));
    }

    private void choose(InviteActivity a, int button) {
        a.findViewById(R.id.tv_invite).performClick();
        // The chooser opened by tv_invite must be the latest dialog for its button to be found.
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
    }

    /** The stand-in server draws /img/NAME.png in one colour; JPEG may shift it by a step. */
    private static void assertPoster(String name, Bitmap b) {
        // The expected colour is the name's hashCode. The loop compares the low, middle and high
        // bytes (shifts 0, 8 and 16) with a tolerance of 2 and never reaches alpha at 24; for
        // example, shift 8 compares (want >> 8) & 0xFF, since >> binds tighter than &.
        int want = name.hashCode(), got = b.getPixel(8, 8);
        for (int shift = 0; shift < 24; shift += 8)
            assertTrue(name, Math.abs((want >> shift & 0xFF) - (got >> shift & 0xFF)) <= 2);
    }

    private static File[] saved() {
        // listFiles returns null when DCIM does not exist; an empty array lets the callers count
        // and loop without a null check.
        File[] files = new File(Environment.getExternalStorageDirectory(), "DCIM").listFiles();
        return files == null ? new File[0] : files;
    }

    @Test
    public void showsThePostersAndSharesTheCurrentOneToFriendOrMoments() throws Exception {
        InviteActivity a = open("invite1", "invite2");
        ViewPager pager = (ViewPager) ((CoverFlowViewPager) a.findViewById(R.id.cover)).getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());

        choose(a, R.id.tv_wx);
        waitUntil("share to a friend", () -> sent.size() == 1);
        // The first share came from page 0; moving to page 1 before the second share proves the
        // current page's poster is sent, since the second request must carry invite2.
        pager.setCurrentItem(1);
        choose(a, R.id.tv_wxment);
        waitUntil("share to moments", () -> sent.size() == 2);
        int[] scenes = {SendMessageToWX.Req.WXSceneSession, SendMessageToWX.Req.WXSceneTimeline};
        String[] pics = {"invite1", "invite2"};
        for (int i = 0; i < 2; i++) {
            SendMessageToWX.Req req = (SendMessageToWX.Req) sent.get(i);
            assertEquals(scenes[i], req.scene);
            byte[] img = ((WXImageObject) req.message.mediaObject).imageData;
            assertPoster(pics[i], BitmapFactory.decodeByteArray(img, 0, img.length));
        }
    }

    @Test
    public void aSuccessfulShareAnswerCreditsTheInviteTaskAndACancelledOneDoesNot() throws Exception {
        login();
        InviteActivity a = open("invite1");
        choose(a, R.id.tv_wx);
        waitUntil("share to a friend", () -> sent.size() == 1);
        // The cancel answer comes first, then the OK answer. WXEntryActivity finishes right after
        // handling each one, and only the OK answer may credit the task.
        for (int errCode : new int[]{BaseResp.ErrCode.ERR_USER_CANCEL, BaseResp.ErrCode.ERR_OK}) {
            weChatAnswer = new SendMessageToWX.Resp();
            weChatAnswer.errCode = errCode;
            assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
        }
        // The logged-in user starts at 60 points in these tests, so 70 is one invite credit.
        waitUntil("points for the invite", () -> MyIntegralActivityTest.points() == 70);
        // Task index 1 is the invite task; doneTimes 1 shows that the cancelled answer did not
        // count.
        JsonObject invite = call("consumer_signList").getAsJsonObject("data").getAsJsonArray("taskList").get(1).getAsJsonObject();
        assertEquals("邀请好友 1", invite.get("taskName").getAsString() + " " + invite.get("doneTimes").getAsInt());
        assertEquals(70, MyIntegralActivityTest.points());
    }

    @Test
    public void saveWritesThePosterToThePicturesFolderAndTheMediaStore() throws Exception {
        InviteActivity a = open("invite1", "invite2");
        ((ViewPager) ((CoverFlowViewPager) a.findViewById(R.id.cover)).getChildAt(0)).setCurrentItem(1);
        choose(a, R.id.tv_save);
        // Right after save is tapped, the latest dialog is the wait dialog rather than the
        // chooser.
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait.isShowing());
        waitUntil("saved", () -> !wait.isShowing());
        File[] files = saved();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".jpeg"));
        assertPoster("invite2", BitmapFactory.decodeFile(files[0].getPath()));
        // The last broadcast must be the media scan of the saved file's path.
        Intent scan = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(files[0].getPath(), scan.getData().getPath());
    }

    @Test
    public void aPosterThatCannotBeDownloadedClosesTheWaitWithoutAPicture() throws Exception {
        InviteActivity a = open("missing/none");
        choose(a, R.id.tv_save);
        Dialog wait = ShadowDialog.getLatestDialog();
        waitUntil("wait dialog closed", () -> !wait.isShowing());
        // A file may be left behind but must be empty; with no DCIM files the loop checks nothing.
        for (File f : saved()) assertEquals(0, f.length());
        assertFalse(a.isFinishing());
    }
}
