/*
 * uploadImage sets a static UploadUtil callback, then starts the upload. Success and error both
 * delete the local file and report under "upload_pic_file". Because the callback is installed
 * through a static setter before each upload, photos have to be uploaded one after another, each
 * after the previous one has answered. applyAuth then posts the three keys, and the callback is
 * reached through a lambda that reads the field when it is called.
 */
package module.app.main.feature.auth.presenter;

import com.hn.library.base.BaseActivity;
import com.hn.library.http.BaseResponseModel;
import com.hn.library.http.HnHttpUtils;
import com.hn.library.http.RequestParams;

import app.download.UploadUtil;
import app.permission.FileUtil;
import net.elrarix.RequestCallback;
import net.elrarix.RequestCallbackHandler;

import java.io.File;

/**
 * The anchor application: uploads the three ID photos one by one, then sends their keys for
 * review. Uploads answer under "upload_pic_file" (the key as url, the photo slot as data), the
 * application under "Auth_Anchor".
 */
public class AnchorApplyPresenter {

    public static final String APPLY_URL = "/user/anchor/apply";

    public BaseActivity activity;
    public RequestCallback callback;

    public AnchorApplyPresenter(BaseActivity activity) {
        this.activity = activity;
    }

    public void setRequestCallback(RequestCallback callback) {
        this.callback = callback;
    }

    public void uploadImage(final File file, final String type) {
        if (callback != null) {
            callback.requesting();
        }
        UploadUtil.setCallback(new UploadUtil.UploadCallback() {
            @Override
            public void uploadSuccess(String key, Object url, int index) {
                // The file is deleted on success and on error alike, so another try needs a fresh
                // file.
                FileUtil.deleteFile(file);
                if (callback != null) {
                    // The key goes in the message argument and the photo slot type in the response
                    // object, so the receiver knows which of the three photos the key belongs to.
                    callback.requestSuccess("upload_pic_file", key, type);
                }
            }

            @Override
            public void uploadError(int code, String msg) {
                FileUtil.deleteFile(file);
                if (callback != null) {
                    callback.requestFail("upload_pic_file", code, msg);
                }
            }

            @Override
            public void uploadProgress(int current, int total) {
            }
        });
        UploadUtil.upload(file, 1, "public");
    }

    /**
     * Takes the keys returned by the three uploads, for the front, back and hand-held photos.
     */
    public void applyAuth(String frontImage, String backImage, String handImage) {
        RequestParams params = new RequestParams();
        params.put("front_image", frontImage);
        params.put("back_image", backImage);
        params.put("hand_image", handImage);
        if (callback != null) {
            callback.requesting();
        }
        // The post itself uses APPLY_URL as its tag, while the handler reports to the callback as
        // "Auth_Anchor".
        HnHttpUtils.postRequest(APPLY_URL, params, APPLY_URL, new RequestCallbackHandler<BaseResponseModel>(activity, BaseResponseModel.class, "Auth_Anchor", null, () -> callback));
    }
}
