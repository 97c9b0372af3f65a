/*
 * Drives the sign screen's first tab through Robolectric to build a contract in four ways: from
 * album photos that are sorted, named and merged by the server into one PDF, from an uploaded
 * attachment, from a file in the WeChat download folder, and from the camera screen up to the
 * point where a capture starts. Each test logs in, grants storage, opens the sign screen for
 * PERSON and works on the InitiateSigningFragment view. Canned server replies are queued by path
 * before the tap that sends the request, and the recorded request body is then checked. Each test
 * then waits for the tab's list to show the new row.
 */
package com.quaratra.dahongsign.ui.sign;

import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.PERSON;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.addFileBy;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.grantStorage;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.latestDialog;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.openSignScreen;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.rowText;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.rows;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tab;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tap;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.tapRow;
import static com.quaratra.dahongsign.ui.sign.OnlineSignTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.quaratra.dahongsign.AppTest;
import com.quaratra.dahongsign.R;
import com.quaratra.dahongsign.ui.file.WxChooseActivity;
import com.quaratra.dahongsign.utils.IntentUtils;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** D5: a contract built from photos through the PDF step, and attachments. */
public class PhotosAttachmentsTest extends AppTest {

    /**
     * Runs OnlineSignTest.resetBus before every test, so no test depends on bus state left by an
     * earlier one.
     */
    @Before
    public void freshBus() throws ReflectiveOperationException {
        OnlineSignTest.resetBus();
    }

    /**
     * Builds a pick that points at a real 20x20 PNG in the cache directory. The path, real path
     * and compress path all name that one file, and the pick is marked compressed, so whichever
     * path the sort or upload code reads finds the same image bytes.
     */
    private static LocalMedia photo(String name) throws Exception {
        File file = new File(context().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The quality argument of 100 has no effect for PNG, which is lossless.
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCompressPath(file.getPath());
        media.setCompressed(true);
        media.setMimeType("image/png");
        return media;
    }

    /**
     * Two picks give two sort rows. A blank name is refused with a toast, and a real name opens
     * the preview screen. Confirming the preview sends both uploaded paths to img2pdf, closes both
     * screens and adds one contract row named as typed.
     */
    @Test
    public void albumPhotosAreSortedNamedAndTurnedIntoOnePdf() throws Exception {
        loggedIn();
        grantStorage();
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        // What the album hands on, as the first tab's album result does.
        ArrayList<LocalMedia> picks = new ArrayList<>();
        picks.add(photo("p1.png"));
        picks.add(photo("p2.png"));
        // This starts the sort screen from the sign activity; nextStarted captures that intent so
        // launch can build the screen from it.
        IntentUtils.PicSortActivity(sign, picks);
        PicSortActivity sort = launch(PicSortActivity.class, nextStarted(sign));
        assertEquals(2, ((RecyclerView) sort.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        TextView name = sort.findViewById(R.id.tv_file_name);
        // A single space counts as no name, so the check rejects blank text as well as empty text.
        name.setText(" ");
        tap(sort.findViewById(R.id.tv_preview_contract));
        toast("请输入文件名");
        name.setText("购销合同");
        tap(sort.findViewById(R.id.tv_preview_contract));
        Intent open = nextStarted(sort);
        assertEquals(ContractPicPreviewActivity.class.getName(), open.getComponent().getClassName());

        // Every image upload gets the same reply, so with two photos the img2pdf body must hold
        // "/u/p.png,/u/p.png", one path per photo, comma-joined in pick order.
        replies.put("/upload/image", "{\"code\":\"200\",\"msg\":\"/u/p.png\"}");
        replies.put("/upload/img2pdf", "{\"code\":\"200\",\"result\":{\"pdfUrl\":\"/f/购销.pdf\",\"imgUrls\":[\"/u/p.png\",\"/u/p.png\"]}}");
        ContractPicPreviewActivity preview = launch(ContractPicPreviewActivity.class, open);
        tap(preview.findViewById(R.id.tv_sure));
        // The img2pdf request can only list the paths returned by the uploads, so reading it also
        // shows that both uploads finished first.
        String body = request("/upload/img2pdf").getBody().readUtf8();
        assertTrue(body, body.contains("/u/p.png,/u/p.png"));
        waitFor(() -> preview.isFinishing() && sort.isFinishing());
        waitFor(() -> rows(tab, R.id.recycler_view_file) == 1);
        // The row shows the typed name 购销合同 and not the name inside the returned pdfUrl.
        assertTrue(rowText(tab.findViewById(R.id.recycler_view_file), 0).contains("购销合同"));
    }

    @Test
    public void attachmentIsUploadedAndListed() throws Exception {
        loggedIn();
        grantStorage();
        // The file sits at the root of external storage and starts with a PDF header, so the
        // chooser dialog lists exactly this one file.
        File file = new File(Environment.getExternalStorageDirectory(), "附件.pdf");
        // mkdirs makes sure the storage directory exists before the file is written.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes());
        }
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        tap(tab.findViewById(R.id.iv_add_enclosure));
        // Both conditions are needed because getLatestDialog may still return an earlier dialog;
        // only the chooser has tv_choose_file.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_choose_file) != null);
        Dialog files = latestDialog();
        RecyclerView list = files.findViewById(R.id.recycler_view);
        // The chooser fills its list asynchronously, so the row tap has to wait for it.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        tapRow(list, 0);
        // The reply must be queued before tv_ok, because that click is what sends the upload.
        replies.put("/upload/image", "{\"code\":\"200\",\"msg\":\"/u/附件.pdf\"}");
        files.findViewById(R.id.tv_ok).performClick();
        assertTrue(request("/upload/image").getBody().readUtf8().contains("附件.pdf"));
        waitFor(() -> rows(tab, R.id.recycler_view_enclosure) == 1);
        assertTrue(rowText(tab.findViewById(R.id.recycler_view_enclosure), 0).contains("附件.pdf"));
    }

    @Test
    public void contractFromWeChatFiles() throws Exception {
        loggedIn();
        grantStorage();
        // The file is placed under Download/WeiXin so that it becomes the single entry the WeChat
        // chooser lists.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/WeiXin/微信合同.docx");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("docx".getBytes());
        }
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        Intent open = addFileBy(sign, tab, R.id.dialog_take_wx, WxChooseActivity.class);
        WxChooseActivity wx = launch(WxChooseActivity.class, open);
        RecyclerView files = wx.findViewById(R.id.recycler_view);
        waitFor(() -> files.getAdapter().getItemCount() == 1);
        tapRow(files, 0);
        // The reply is queued before tv_ok, because that click sends the file to pdf2img/v3.
        replies.put("/upload/pdf2img/v3", "{\"code\":\"200\",\"result\":{\"filePath\":\"/f/wx.pdf\",\"imagePaths\":\"/i/wx.png\"}}");
        wx.findViewById(R.id.tv_ok).performClick();
        // Only waits for the conversion request to be made; its body is not checked.
        request("/upload/pdf2img/v3");
        waitFor(() -> rows(tab, R.id.recycler_view_file) == 1);
        // The contract name is the file name with its extension removed: 微信合同.docx becomes 微信合同.
        assertEquals("微信合同", ((TextView) tab.findViewById(R.id.et_contract_name)).getText().toString());
    }

    /** A back camera as a device's camera service lists it (Robolectric's camera shadows). */
    private static void offerBackCamera() {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadows.shadowOf(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Three formats times three sizes give nine output entries, from 1920x1080 down to 320x240
        // for each format.
        for (int format : new int[]{0x21 /* BLOB: JPEG */, 0x22 /* PRIVATE */, 0x23 /* YUV_420_888 */}) {
            for (Size size : new Size[]{new Size(1920, 1080), new Size(640, 480), new Size(320, 240)}) sizes.addOutputSize(format, size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());
        Shadows.shadowOf(context().getSystemService(CameraManager.class)).addCamera("0", camera);
    }

    /**
     * The camera screen from the first tab's 拍照: it opens on the back camera and the shutter starts a capture. The
     * capture is where Robolectric's camera host stops: its capture session takes the request and never delivers an
     * image (ShadowCameraCaptureSessionImpl.capture does nothing, and the SurfaceView preview gets no surface), so
     * onImageSaved, the photo row and 确定 → PicSortActivity can't be reached here.
     */
    @Test
    public void cameraScreenOpensOnTheBackCameraAndTheShutterStartsACapture() throws Exception {
        loggedIn();
        grantStorage();
        // External storage is marked as mounted so that the external app files path is usable for
        // the photo file.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        offerBackCamera();
        OnlineSignActivity sign = openSignScreen(PERSON);
        View tab = tab(sign, InitiateSigningFragment.class).getView();
        Intent open = addFileBy(sign, tab, R.id.tv_photo, CamerasActivity.class);
        // The sign screen passes a photo count of 0 because no photos have been taken yet.
        assertEquals(0, open.getIntExtra("have_photo_count", -1));

        CamerasActivity camera = launch(CamerasActivity.class, open);
        // The screen bound its preview and capture to the back camera.
        Field bound = CamerasActivity.class.getDeclaredField("camera");
        bound.setAccessible(true);
        assertEquals(CameraSelector.LENS_FACING_BACK, ((Camera) bound.get(camera)).getCameraInfo().getLensFacing());
        // No photo yet: no 确定, no enlarged photo over the preview.
        assertEquals(View.GONE, camera.findViewById(R.id.tv_sure).getVisibility());
        assertEquals(View.GONE, camera.findViewById(R.id.iv_preview).getVisibility());

        File dir = new File(PathUtils.getExternalAppFilesPath());
        File[] before = dir.listFiles((d, name) -> name.startsWith("test_") && name.endsWith(".jpg"));
        tap(camera.findViewById(R.id.iv_take));
        // The shutter made the photo's file and handed it to the capture.
        File[] after = dir.listFiles((d, name) -> name.startsWith("test_") && name.endsWith(".jpg"));
        // Exactly one new file appeared, so the shutter created the photo's output file before the
        // capture that never completes.
        assertEquals((before == null ? 0 : before.length) + 1, after.length);
        // No image is ever delivered, so the photo list stays empty and the screen stays open.
        assertEquals(0, rows(camera.getWindow().getDecorView(), R.id.recycler_view));
        assertFalse(camera.isFinishing());
    }
}
