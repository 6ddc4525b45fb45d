/*
 * Opens the default camera in onResume and releases it in onPause. Each preview frame is fed to a
 * QR reader, and the first decoded text is shown while the frame callback and the preview are
 * stopped. The surface callbacks track whether a display surface exists, because the surface can
 * appear after the camera has started. Scanning resumes only after a pause and resume reopen the
 * camera.
 */
package zalrario.student.main.ui.main;

import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.IOException;

import zalrario.student.R;
import zalrario.student.main.base.BaseActivity;

/**
 * 扫一扫：读相机预览帧识别二维码，识别到后显示内容并停止预览。
 */
public class ScanActivity extends BaseActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private Camera mCamera;
    private SurfaceHolder mHolder;
    /**
     * Kept up to date by surfaceCreated and surfaceDestroyed, so onResume attaches the holder only
     * while a surface exists.
     */
    private boolean mHasSurface;
    private TextView tvResult;
    /**
     * A single reader is reused for every frame and is reset after each decode attempt.
     */
    private QRCodeReader mReader = new QRCodeReader();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("扫一扫");
        findViewById(R.id.fl_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvResult = (TextView) findViewById(R.id.tv_result);
        mHolder = ((SurfaceView) findViewById(R.id.surface_view)).getHolder();
        mHolder.addCallback(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Opens the first back-facing camera and throws a RuntimeException if it is in use or
            // unavailable.
            mCamera = Camera.open();
            // Rotates only the on-screen preview for portrait display. The frame bytes passed to
            // onPreviewFrame are not rotated.
            mCamera.setDisplayOrientation(90);
            // Frames are delivered on the looper of the thread that opened the camera, here the
            // main thread, so onPreviewFrame can update tvResult directly.
            mCamera.setPreviewCallback(this);
            if (mHasSurface) {
                mCamera.setPreviewDisplay(mHolder);
            }
            mCamera.startPreview();
        } catch (RuntimeException | IOException e) {
            // Safe to call even when open itself failed, because releaseCamera checks for null.
            releaseCamera();
            Toast.makeText(context, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing in onPause frees the camera for other apps, and onResume opens it again.
        releaseCamera();
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The preview size is read on every frame, so the frame's dimensions always match the
        // current parameters.
        Camera.Size size = camera.getParameters().getPreviewSize();
        // Uses the first width × height bytes of the frame as luminance, which is where the
        // default NV21 preview format stores the Y plane. The crop is the full frame and no
        // mirroring is applied.
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        Result result;
        try {
            result = mReader.decode(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            // 没识别到，继续扫
            return;
        } finally {
            // Runs after both success and failure, so no state from this frame carries over to the
            // next one.
            mReader.reset();
        }
        tvResult.setText(result.getText());
        // Removing the callback and stopping the preview makes the first result final. The camera
        // stays open until onPause releases it.
        camera.setPreviewCallback(null);
        camera.stopPreview();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Set before attaching the holder, so a later onResume knows the surface is ready.
        mHasSurface = true;
        // 预览已在没有 surface 时启动，这里补上显示用的 surface
        if (mCamera != null) {
            try {
                mCamera.setPreviewDisplay(holder);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so the next onResume does not attach a holder whose surface is gone.
        mHasSurface = false;
    }
}
