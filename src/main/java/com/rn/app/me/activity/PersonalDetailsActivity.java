/*
 * Shows the signed-in user's profile (avatar, nickname, mobile number, userName and gender) and
 * refetches it from the server in every onResume, so edits saved in NicknameActivity or
 * MobileNoActivity show when the user comes back. Gender is changed through a picker dialog built
 * in shouDialog: the picker only writes the shared sex field, and setData posts it when the user
 * confirms. The avatar dialog built in initDialog leads to the camera crop flow or the gallery,
 * and both set imgPath and call showImg, which uploads the file and previews it. Each OkGo
 * callback is built once, cached in a field and reused, and every request is tagged with this
 * activity.
 */
package com.rn.app.me.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinalApi;
import cn.finalteam.rxgalleryfinal.SimpleRxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.rn.app.R;
import com.rn.app.base.BaseActivity;
import com.rn.app.config.ServerApiConfig;
import com.rn.app.manager.UserManager;
import com.rn.app.utils.MyDialog;
import com.rn.app.utils.PickView;
import com.rn.app.view.TitleBarView;
import com.satsna.utils.utils.LogUtil;
import com.satsna.utils.utils.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class PersonalDetailsActivity extends BaseActivity {

    @BindView(R.id.titleBarView)
    TitleBarView titleBarView;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.civ_head)
    CircleImageView civ_head;
    @BindView(R.id.tv_nickname)
    TextView tv_nickname;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_chained)
    TextView tv_chained;
    // 选择头像dialog
    Dialog customDialog;
    /**
     * Upload callback, built on the first upload and then reused; it clears isUploading on both
     * success and error.
     */
    StringCallback headCallBack;
    //性别dialog
    MyDialog mDialog;
    PickView pickView;
    /**
     * Gender update callback; it reads sex when the reply arrives, not when the request was sent.
     */
    StringCallback setCallBack;
    /**
     * Profile fetch callback, built on the first onResume and reused after that.
     */
    StringCallback stringCallBack;
    /**
     * Local path of the last cropped or picked image, read by showImg.
     */
    private String imgPath;
    /**
     * Gender code: 0 is shown as 男 and any other value as 女, both for the server reply and for the
     * picker; it stays 0 until the picker reports a selection.
     */
    int sex;
    /**
     * Set once an upload is queued and cleared in either callback; while it is true, new uploads
     * are refused with a toast.
     */
    boolean isUploading = false;
    /**
     * The last nickname and mobile number from the server, passed as extras to the editor screens.
     */
    String nickName;
    String mobilePhone;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_details);
        // Binding must come before init, which uses titleBarView.
        ButterKnife.bind(this);
        initSystemBar(R.color.color_80c956, false);
        init();
        // Both dialogs are built once here; onClick only shows them, so they must exist before any
        // row can be tapped.
        initDialog();
        shouDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the labels current after returning from the editor
        // screens.
        getData();
    }

    public void init() {
        titleBarView.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Posts to getUserInfo with no parameters and fills every profile view from the reply's data
     * object.
     */
    public void getData(){
        if (null==stringCallBack) {
            stringCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject rs = JSON.parseObject(response.body());
                    // When onResult returns true, the handler stops without touching any view.
                    if (onResult(rs)) return;
                    JSONObject resultObj = rs.getJSONObject("data");
                    String userPicture = resultObj.getString("userPicture");
                    Glide.with(context).load(userPicture).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).into(civ_head);
                    nickName=resultObj.getString("nickName");
                    // An empty nickname shows a prompt label, but the field keeps the empty value,
                    // and that value is what NicknameActivity receives.
                    if (StringUtil.isEmpty(nickName)){
                        tv_nickname.setText("去设置");
                    }else {
                        tv_nickname.setText(nickName);
                    }
                    mobilePhone=resultObj.getString("mobilePhone");
                    if (StringUtil.isEmpty(mobilePhone)){
                        tv_mobile.setText("去设置");
                    }else {
                        tv_mobile.setText(mobilePhone);
                    }
                    String userName = resultObj.getString("userName");
                    tv_chained.setText(userName);
                    // getIntValue returns 0 for a missing sex key, so an absent value is shown as
                    // 男.
                    if (resultObj.getIntValue("sex")==0){
                        tv_gender.setText("男");
                    }else {
                        tv_gender.setText("女");
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.getUserInfo).tag(this).execute(stringCallBack);
    }
    /**
     * Rows open dialogs or editor screens; ll_mobile_no and ll_binding fall through to the same
     * case and both open MobileNoActivity.
     */
    @OnClick({R.id.ll_head, R.id.ll_nickname, R.id.ll_mobile_no, R.id.ll_gender, R.id.ll_binding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gender:
                mDialog.show();
                break;
            case R.id.ll_head:
                customDialog.show();
                break;
            case R.id.ll_nickname:
                Intent intent=new Intent(this, NicknameActivity.class);
                Bundle bundle=new Bundle();
                // This is the last fetched value, which is null if the first fetch has not
                // returned yet.
                bundle.putString("nickName",nickName);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.ll_mobile_no:
            case R.id.ll_binding:
                Intent intent1=new Intent(this, MobileNoActivity.class);
                Bundle bundle1=new Bundle();
                bundle1.putString("mobilePhone",mobilePhone);
                intent1.putExtras(bundle1);
                startActivity(intent1);
                break;
        }
    }

    /**
     * Builds the gender dialog once. Moving the picker only changes sex, and nothing is sent until
     * the confirm button calls setData.
     */
    public void shouDialog() {
        View view = View.inflate(this, R.layout.sexick_layout, null);
        mDialog = new MyDialog(this, view);
        pickView = view.findViewById(R.id.pvPickView);
        TextView tv_sexdialog_cancel = view.findViewById(R.id.tv_sexdialog_cancel);
        TextView tv_sexdialog_sure = view.findViewById(R.id.tv_sexdialog_sure);
        // The labels are listed 女 then 男, but onSelect maps them by their text, so changing the
        // order does not change the codes.
        ArrayList<String> lable = new ArrayList<>();
        lable.add("女");
        lable.add("男");
        pickView.setData(lable);
        pickView.setOnSelectListener(new PickView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                // Any text other than 男 maps to 1.
                if (text.equals("男")){
                    sex=0;
                }else {
                    sex=1;
                }
            }
        });
        tv_sexdialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_sexdialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setData sends whatever sex holds now; if the picker never fired, that is still
                // its starting value of 0.
                setData();
                mDialog.dismiss();
            }
        });
    }
    /**
     * Sends the gender as query parameters on updateUserInfo; for example, sex 1 gives the suffix
     * ?type=2&parm=1.
     */
    private void setData() {
        if (setCallBack==null){
            setCallBack=new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    JSONObject resp=JSON.parseObject(response.body());
                    if (onResult(resp))return;
                    // The label changes only after the server accepts the value, not while the
                    // picker moves.
                    ToastUtils.show("设置成功");
                    if (sex==0){
                        tv_gender.setText("男");
                    }else {
                        tv_gender.setText("女");
                    }
                }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        OkGo.<String>post(ServerApiConfig.updateUserInfo+"?type="+2+"&parm="+sex).tag(this).execute(setCallBack);
    }
    // 选择头像
    private void initDialog() {
        // One listener serves all three buttons by switching on the view id; each choice closes
        // the sheet after starting its flow.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    //拍照
                    case R.id.photograph:
                        showCamera();
                        customDialog.dismiss();
                        break;
                    //从相册选择
                    case R.id.tv_photo_album:
                        openGallery();
                        customDialog.dismiss();
                        break;
                    //取消
                    case R.id.cancel:
                        customDialog.dismiss();
                        break;
                }
            }
        };
        View inflate = getLayoutInflater().inflate(R.layout.dialog_select_photo, null);
        TextView photograph = inflate.findViewById(R.id.photograph);
        TextView tv_photo_album = inflate.findViewById(R.id.tv_photo_album);
        TextView cancel = inflate.findViewById(R.id.cancel);
        photograph.setOnClickListener(listener);
        tv_photo_album.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
        //初始化控件
        customDialog = new Dialog(context, R.style.dialog_transparent);
        customDialog.setContentView(inflate);
        Window window = customDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Anchors the sheet to the bottom edge at full display width, with no vertical offset.
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = getWindowManager().getDefaultDisplay().getWidth();
        layoutParams.y = 0;
        window.setAttributes(layoutParams);
    }
    /**
     * Passing null replaces the listener registered in showCamera, whose getSimpleActivity returns
     * this activity.
     */
    @Override
    protected void onDestroy() {
        // 清除图片选择器的裁剪回调
        SimpleRxGalleryFinal.get().init(null);
        super.onDestroy();
    }

    /**
     * Only checks permissions and never asks for them: if camera or storage access is missing, it
     * shows a toast and returns before the camera opens.
     */
    public void showCamera() {
        if (!EasyPermissions.hasPermissions(context, Manifest.permission.CAMERA)) {
            ToastUtils.show("未授予拍照权限");
            return;
        }
        String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(context, perms)) {
            ToastUtils.show("未授予读写权限");
            return;
        }
        // The crop listener is registered on the shared SimpleRxGalleryFinal instance before
        // openCamera; the cropped result comes back through onCropSuccess.
        SimpleRxGalleryFinal.get().init(new SimpleRxGalleryFinal.RxGalleryFinalCropListener() {
            @Override
            public Activity getSimpleActivity() {
                return PersonalDetailsActivity.this;
            }

            @Override
            public void onCropCancel() {
                LogUtil.e(context, "裁剪被取消");
            }

            @Override
            public void onCropSuccess(Uri uri) {
                String path = uri.getPath();
                // An empty path leaves imgPath as it was, and showImg still runs with that earlier
                // value.
                if (!TextUtils.isEmpty(path)) {
                    imgPath = path;
                }
                showImg();
            }

            @Override
            public void onCropError(String errorMsg) {
                ToastUtils.show("erooro=" + errorMsg);
            }
        })
                .openCamera();
    }
    private void openGallery() {
        // The picker is limited to 1 image. The loop keeps the last result's original path, and an
        // empty result leaves imgPath unchanged.
        RxGalleryFinalApi.openMultiSelectImage(this, 1, new RxBusResultDisposable<ImageMultipleResultEvent>() {
            @Override
            protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                List<MediaBean> mediaBeen = imageMultipleResultEvent.getResult();
                for (MediaBean mediaBean : mediaBeen) {
                    imgPath = mediaBean.getOriginalPath();
                }
                showImg();
            }
        });
    }
    /**
     * Starts the upload, then shows the local file at once; a successful upload later replaces the
     * preview with the URL the server returns.
     */
    private void showImg() {
        File file = new File(imgPath);
        uploadHeadImg(file);
        Glide.with(this).load(file).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).into(civ_head);
    }

    private void uploadHeadImg(File file) {
        // Refuses a second upload while one is in flight; showImg still applies the local preview
        // even when this returns early.
        if (isUploading) {
            ToastUtils.show("上传中...");
            return;
        }
        if(null == headCallBack){
            headCallBack = new StringCallback() {
                @Override
                public void onSuccess(Response<String> response) {
                    isUploading = false;
                    String resp = response.body();
                    LogUtil.e(tag, "======上传头像resp=====" + resp);
                    JSONObject rs = JSON.parseObject(resp);
                    if (onResult(rs)) return;
                    // The reply's message is shown as a toast, and its data string is loaded as
                    // the new avatar URL.
                    ToastUtils.show(rs.getString("message"));
                    Glide.with(context).load(rs.getString("data")).placeholder(R.mipmap.icon_loading).error(R.mipmap.icon_fail_load).into(civ_head);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    isUploading = false;
                    LogUtil.e("response="+response+"=Exception="+response.message());
                    ToastUtils.show(R.string.net_fail);
                }
            };
        }
        HttpParams param = new HttpParams();
        // Multipart form carrying the image file and the current user id from UserManager.
        param.put("file", file);
        param.put("id", UserManager.getInstance().getUserId());
        String url = ServerApiConfig.uploadPicture;
        OkGo.<String>post(url).tag(this).params(param).execute(headCallBack);
        // The flag is set only after the request has been queued.
        isUploading=true;
    }
}
