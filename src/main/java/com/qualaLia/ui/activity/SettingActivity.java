/*
 * Drives the profile settings screen. It fills each row from values kept by a shared-preferences
 * wrapper and lets the user edit nickname, gender, birthday, signature and head image, sending
 * each change as an update request whose reply comes back through onResultHandler. The fields
 * updateType and content carry the pending edit from the dialog that starts a request to
 * updateDataAndUI, which stores the confirmed value. A head image moves through a permission
 * check, the camera or gallery, a system crop to a fixed file, decoding and upload, and then a
 * second update request carrying the returned URL. The screen also toggles voice wake-up, opens
 * the phone-binding and payment-password screens, dials customer service, and logs out by clearing
 * the stored user data.
 */
package com.qualaLia.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ZalvoLix.activity.LActivity;
import com.ZalvoLix.entity.LMessage;
import com.ZalvoLix.entity.LReqEncode;
import com.ZalvoLix.entity.LReqEntity;
import com.ZalvoLix.entity.LReqFile;
import com.ZalvoLix.entity.LReqFileType;
import com.ZalvoLix.util.LSharePreference;
import com.ZalvoLix.widget.T;
import com.cyrevan.base.manager.ActivityUtils;
import com.cyrevan.base.utils.EBUtils;
import com.cyrevan.custom.ActionSheetDialog;
import com.cyrevan.custom.CircleImageView;
import com.cyrevan.utils.DateUtil;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.garrefen.router.JumpUtils;
import com.qualaLia.R;
import com.qualaLia.component.bdspeak.BDWakeUpUtil;
import com.qualaLia.entity.UploadImageResult;
import com.qualaLia.entity.UserBean;
import com.qualaLia.event.LogoutEvent;
import com.qualaLia.http.MHandler;
import com.qualaLia.http.handler.IntegrationTaskHandler;
import com.qualaLia.http.handler.UploadImageHandler;
import com.qualaLia.http.handler.UserHandler;
import com.qualaLia.http.request.IntegrationTaskReq;
import com.qualaLia.http.request.UpdateUserInfoReq;
import com.qualaLia.http.response.IntegrationTaskResp;
import com.qualaLia.sp.SPState;
import com.qualaLia.ui.views.PromptDialog;
import com.qualaLia.ui.views.SelectPhotoDialog;
import com.qualaLia.ui.views.TimePickerView;
import com.qualaLia.utils.Common;
import com.qualaLia.utils.JsonUtils;
import com.qualaLia.utils.LanHanUtils;
import com.squareup.picasso.Picasso;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import io.rong.imkit.RongIM;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SettingActivity extends LActivity implements View.OnClickListener, MHandler.OnErroListener, CompoundButton.OnCheckedChangeListener {

	private RelativeLayout rlytHead;
	private RelativeLayout rlytNickName;
	private RelativeLayout rlytGender;
	private RelativeLayout rlytBirth;
	private RelativeLayout rlytBindPhone;
	private RelativeLayout rlytAddress;
	private RelativeLayout rlytSign;
	private RelativeLayout rlytUnRegister;

	private Button logoutButton;
	private CircleImageView userheadImageView;
	private TextView nicknameTextView;
	private TextView genderTextView;
	private TextView ageTextView;
	private TextView userSignTextView;
	private TextView unRegisterPhone;
	private ImageView btn_back;
	private TextView tv_title;
	private TextView tv_edit;
	/**
	 * Saved in onSaveInstanceState under HEADIMGPATH and rebuilt from that path in onLCreate when
	 * the activity is recreated.
	 */
	private File headIconFile;
	/**
	 * Source image for the crop step; openCamera, handleImageOnKitKat and handleImageBeforeKitKat
	 * each overwrite it, and cropPhoto reads it.
	 */
	private Uri imageUri;
	/**
	 * A new picker is built each time the birthday row is tapped.
	 */
	TimePickerView pvTime;

	private TextView userheadLeft;
	private TextView nicknameLeft;
	private TextView genderLeft;
	private TextView ageLeft;
	private TextView usersignLeft;
	/**
	 * Value of the edit in flight; each edit dialog writes it before sending its request, and
	 * updateDataAndUI reads it when the reply arrives.
	 */
	private String content;
	private LinearLayout llyt;
	private LinearLayout title;

	public final static String CROPPED_ICON_FILE = "cropped_head_icon.jpg";
	public final static String HEAD_ICON_DIC = Environment.getExternalStorageDirectory() + File.separator + Common.SAVE_DIR_NAME + File.separator + "imageIcons";
	public static final int PIC_CROP_SIZE = 500;

	private UserHandler userHandler;
	
	private UploadImageHandler uploadImageHandler;
	private CheckBox cb_wake_up;

	/**
	 * Bundle key shared by onSaveInstanceState and onLCreate.
	 */
	private static final String HEADIMGPATH = "headImgPath";

	/**
	 * The three request codes let onActivityResult tell the camera, gallery and crop results
	 * apart.
	 */
	private static final int REQ_CODE_TAKE_PHOTO = 1000;
	private static final int REQ_CODE_GALLERY = 1001;
	private static final int REQ_CODE_CROP = 1002;
	/**
	 * Set by setImageToView just before uploadHeadIcon, which reads its name and contents.
	 */
	private File croppedIconFile = null;
	private final static String TAG = SettingActivity.class.getSimpleName();
	private TextView tvBdPhone;
	/**
	 * Overwritten by every edit, so updateDataAndUI uses whichever type was set last when a reply
	 * comes in.
	 */
	private int updateType;//0:修改昵称  1:修改头像  2:修改性别  3:修改出生日期  4:修改个性签名
	private LinearLayout zfPassLayout;//支付密码
	private IntegrationTaskHandler integrationTaskHandler;

	/**
	 * Created in initData; onResume and initPageDisplay both read it, so it must exist before
	 * either runs.
	 */
	private LSharePreference sp;
	@Override
	protected void onResume() {
		super.onResume();
		if (sp.getInt("isbind_phone")==0) {
			tvBdPhone.setText("未绑定");
		} else {
			tvBdPhone.setText("已绑定");
		}
	}

	@Override
	protected void onLCreate(Bundle savedInstanceState) {
		// The stored head image path is restored before the layout is built; a fresh launch has no
		// bundle and leaves headIconFile null.
		if (savedInstanceState != null) {
			String headImgPath = savedInstanceState.getString(HEADIMGPATH);
			if (headImgPath != null) {
				headIconFile = new File(headImgPath);
			}
		}
		// Registers the activity in the shared activity stack; onDestroy removes it again.
		ActivityUtils.getInstance().pushActivity(this);
		setContentView(R.layout.setting_me_activity);
		initTitleBar();
		initView();
		// initData must run before initPageDisplay, because the display reads sp and
		// initPageDisplay would fail with it still null.
		initData();
		initPageDisplay();
	}

	private void initTitleBar() {
		btn_back = findViewById(R.id.btn_back);
		btn_back.setOnClickListener(this);
		tv_title = (TextView) findViewById(R.id.tv_title);
		tv_title.setText("个人中心");
		tv_edit = (TextView) findViewById(R.id.tv_edit);
		// The title bar's edit action has no use on this screen.
		tv_edit.setVisibility(View.GONE);

	}

	private void initView() {
		rlytHead = (RelativeLayout) findViewById(R.id.rlyt_head);
		rlytNickName = (RelativeLayout) findViewById(R.id.rlyt_nickname);
		rlytGender = (RelativeLayout) findViewById(R.id.rlyt_gender);
		rlytBirth = (RelativeLayout) findViewById(R.id.rlyt_birth);
		rlytBindPhone = (RelativeLayout) findViewById(R.id.rlyt_bind_phone);
		rlytAddress = (RelativeLayout) findViewById(R.id.rlyt_address);
		rlytSign = (RelativeLayout) findViewById(R.id.rlyt_sign);
		rlytUnRegister = (RelativeLayout) findViewById(R.id.rlyt_unregister);


		tvBdPhone = (TextView) findViewById(R.id.tv_bd_phone);
		title = (LinearLayout) findViewById(R.id.setting_title);
		userheadImageView = (CircleImageView) findViewById(R.id.iv_user_head_icon);
		nicknameTextView = (TextView) findViewById(R.id.textview_nickname);
		genderTextView = (TextView) findViewById(R.id.textview_user_gender);
		ageTextView = (TextView) findViewById(R.id.textview_user_age);
		userSignTextView = (TextView) findViewById(R.id.textview_user_sign);
		logoutButton = (Button) findViewById(R.id.logout_btn);
		llyt = (LinearLayout) findViewById(R.id.setting_llyt);

		userheadLeft = (TextView) findViewById(R.id.tv_user_head_icon_left);
		nicknameLeft = (TextView) findViewById(R.id.tv_nickname_left);
		genderLeft = (TextView) findViewById(R.id.tv_user_gender_left);
		ageLeft = (TextView) findViewById(R.id.tv_user_age_left);
		usersignLeft = (TextView) findViewById(R.id.tv_user_sign_left);
		unRegisterPhone = (TextView) findViewById(R.id.textview_user_unregister);

		zfPassLayout = (LinearLayout) findViewById(R.id.zf_pass_layout);
		// The wake-up switch gets its listener before setChecked runs below; onCheckedChanged
		// skips that programmatic change, so loading the saved state does not write it back.
		cb_wake_up = findViewById(R.id.switch_wake_up);
		zfPassLayout.setOnClickListener(this);
		rlytHead.setOnClickListener(this);
		rlytNickName.setOnClickListener(this);
		rlytGender.setOnClickListener(this);
		rlytBirth.setOnClickListener(this);
		rlytBindPhone.setOnClickListener(this);
		rlytAddress.setOnClickListener(this);
		rlytSign.setOnClickListener(this);
		rlytUnRegister.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		cb_wake_up.setOnCheckedChangeListener(this);
		cb_wake_up.setChecked(SPState.Companion.getInstance().getWakeupEnable());
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Only a change made by the user's touch gets past this check; setChecked calls from code
		// leave the button unpressed and return here.
		if (!buttonView.isPressed()) {
			return;
		}
		// The flag is persisted and also applied at once to the wake-up helper, so the stored and
		// live states stay in step.
		SPState.Companion.getInstance().setWakeupEnable(isChecked);
		BDWakeUpUtil.getInstance(this).setWakeUpEnable(isChecked);
	}

	private void initData() {
		sp = LSharePreference.getInstance(this);
		uploadImageHandler = new UploadImageHandler(this);
		userHandler = new UserHandler(this);
		integrationTaskHandler = new IntegrationTaskHandler(this);
	}

	private void initPageDisplay() {
		// Fills the rows from stored values. A sex of 1 shows the male label and 2 the female one;
		// any other value leaves the layout's text. A null birthday also leaves its row untouched.
		String headUrl = sp.getString("user_head_url");
		String name = sp.getString("user_name");
		int sex = sp.getInt("sex");
		String birthday = sp.getString("birthday");
		String signature =sp.getString("personal_signature");

		// The head image is loaded only for a non-empty URL; the placeholder shows until Picasso
		// finishes.
		if (!TextUtils.isEmpty(headUrl)) {
			Picasso.with(this).load(headUrl).placeholder(R.drawable.default_user_head).into(userheadImageView);
		}

		nicknameTextView.setText(name);
		if (1 == sex) {
			genderTextView.setText("男");
		} else if (2 == sex) {
			genderTextView.setText("女");
		}

		if (birthday != null) {
			ageTextView.setText(birthday);
		}

		userSignTextView.setText(signature);

		// With no stored service info the default is an empty string, so the row shows only the
		// prefix text.
		String serviceInfo = sp.getString("sp_customer_service_info", "");
		unRegisterPhone.setText(String.format("联系客服：%s", serviceInfo));

	}
	/**
	 * Only the INTEGRATION_TASK type builds a request, with task id 21; any other type does
	 * nothing. The reply comes back through onResultHandler.
	 */
	private void doHttp(int type) {

		if (type == IntegrationTaskHandler.INTEGRATION_TASK) {
			String json = JsonUtils.toJson(new IntegrationTaskReq(21)).toString();
			LReqEntity reqEntity =
					new LReqEntity("https://api.example/lanhan-interface/task/reward", null, json);
			integrationTaskHandler.request(reqEntity, IntegrationTaskHandler.INTEGRATION_TASK);
		}
	}
	@Override
	public void onClick(View v) {

		// Both the phone-binding row and the payment-password row open SettingOtherActivity and
		// differ only in setting_type, 0 or 1.
		switch (v.getId()) {

		case R.id.btn_back:
			finish();
			break;

		case R.id.rlyt_head:
			showSelectPhotoDialog();
			break;

		case R.id.rlyt_nickname:
			showEditUserNameDialog();
			break;

		case R.id.rlyt_sign:
			showEditUserSignTextViewDialog();
			break;

		case R.id.rlyt_gender:
			showGenderDialog();
			break;
			
		case R.id.rlyt_bind_phone:
			Intent bindPhoneIntent = new Intent(SettingActivity.this, SettingOtherActivity.class);
			bindPhoneIntent.putExtra("setting_type", 0);
			startActivity(bindPhoneIntent);
			break;

		case R.id.rlyt_unregister:
			// Reuses the number shown on the customer-service row; the dialer opens only when it
			// is non-empty.
			String servicePhone = sp.getString("sp_customer_service_info", "");
			// 启动系统电话
			if (!TextUtils.isEmpty(servicePhone)) {
				JumpUtils.Companion.startSystemDial(this, servicePhone);
			}
			break;

		case R.id.rlyt_birth:
			chageUserBirthday();

			break;

		case R.id.zf_pass_layout:
			Intent intent = new Intent(SettingActivity.this,SettingOtherActivity.class);
			intent.putExtra("setting_type", 1);
			startActivity(intent);
			break;

		case R.id.logout_btn:
			doLogout();
			break;
		default:
			break;
		}

	}

	/**
	 * Builds a new formatter per call, so a date of 5 March 2001 gives "2001-03-05", the same
	 * pattern that chageUserBirthday parses back.
	 */
	public String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(date);
	}
	/**
	 * The picker allows years from 100 before to 100 after the current one, starts at today and
	 * does not wrap around.
	 */
	private void chageUserBirthday() {
		pvTime = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH_DAY);
		Calendar calendar = Calendar.getInstance();
		pvTime.setRange(calendar.get(Calendar.YEAR)-100, calendar.get(Calendar.YEAR)+100);
		pvTime.setTime(new Date());
		pvTime.setCyclic(false);
		pvTime.setCancelable(true);
		//时间选择后回调
		pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date) {
				content=getTime(date);
				long time=DateUtil.getLongTimeByDate(content,"yyyy-MM-dd");
				// The picked date is formatted and parsed back to milliseconds, so choosing
				// tomorrow gives a time later than now, shows a toast and sends no request.
				if(time>System.currentTimeMillis()){
					T.ss("请输入正确的日期~");
					return;
				}
				// The label and stored birthday change right away, before the server answers; on
				// success updateDataAndUI writes the same value again.
				updateType=UpdateUserInfoReq.TYPE_UPDATE_BIRTHDAY;
				doHttpUpdateUserInfo(updateType,content);
				sp.setString("birthday", content);
				ageTextView.setText(content);
				Intent intent = new Intent("BROADCAST_UPDATE_INFO");
				sendBroadcast(intent);

			}
		});
		pvTime.show();

	}
	/**
	 * The server gets the sex as the string "1" or "2", while the preferences hold the int 1 or 2,
	 * matching the check in initPageDisplay.
	 */
	protected void showGenderDialog() {

		final String male = "1";
		final String female = "2";
		new ActionSheetDialog(this).builder().setCancelable(true).setCanceledOnTouchOutside(true)
				.addSheetItem("男", ActionSheetDialog.SheetItemColor.Blue,

				new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						updateType=UpdateUserInfoReq.TYPE_UPDATE_SEX;
						content = male;
						genderTextView.setText("男");
						// The stored sex is written before the request, because the
						// TYPE_UPDATE_SEX branch of updateDataAndUI reads it back from preferences
						// rather than from content.
						sp.setInt("sex", 1);
						Intent intent = new Intent("BROADCAST_UPDATE_INFO");
						sendBroadcast(intent);
						doHttpUpdateUserInfo(UpdateUserInfoReq.TYPE_UPDATE_SEX,content);
					}
				}).addSheetItem("女", ActionSheetDialog.SheetItemColor.Blue,

				new ActionSheetDialog.OnSheetItemClickListener() {
					@Override
					public void onClick(int which) {
						updateType=UpdateUserInfoReq.TYPE_UPDATE_SEX;
						content = female;
						genderTextView.setText("女");
						sp.setInt("sex", 2);
						Intent intent = new Intent("BROADCAST_UPDATE_INFO");
						sendBroadcast(intent);
						doHttpUpdateUserInfo(UpdateUserInfoReq.TYPE_UPDATE_SEX,content);
					}
				}).show();
	}


	protected void showEditUserNameDialog() {
		// The nickname editor is one line, capped at 10 characters and prefilled with the current
		// name.
		final EditText editTv = new EditText(this);
		editTv.setSingleLine();
		editTv.setHint("请输入昵称");
		editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
		editTv.setText(nicknameTextView.getText().toString());
		PromptDialog.Builder builder = new PromptDialog.Builder(this);
		builder.setTitle("设置昵称").setView(editTv).setButton1("确定", new PromptDialog.OnClickListener() {

			@Override
			public void onClick(Dialog dialog, int which) {
				// The trimmed text must be non-empty, but content keeps the raw text, so " Tom"
				// passes this check and is then rejected by the space test below.
				if (!TextUtils.isEmpty(editTv.getText().toString().trim())) {
					updateType=UpdateUserInfoReq.TYPE_UPDATE_NICKNAME;
					content = editTv.getText().toString();
					if (TextUtils.isEmpty(content)) {
						T.ss("请输入昵称");
						return;
					} else if (content.indexOf(" ") >= 0) {
						T.ss("昵称不可输入空格");
						return;
					}
					// A request goes out only when the name differs; the label and stored name
					// change only after a successful reply, in updateDataAndUI.
					if (!content.equals(nicknameTextView.getText().toString())) {
						doHttpUpdateUserInfo(UpdateUserInfoReq.TYPE_UPDATE_NICKNAME,content);
					}
					// The broadcast and dismissal happen even when the name is unchanged and no
					// request was sent.
					Intent intent = new Intent("BROADCAST_UPDATE_INFO");
					sendBroadcast(intent);
					dialog.dismiss();
				} else {
					T.ss("请输入昵称");
				}

			}

		}).setButton2("取消", new PromptDialog.OnClickListener() {

			@Override
			public void onClick(Dialog dialog, int which) {
				dialog.dismiss();
			}

		}).show();
	}

	protected void showEditUserSignTextViewDialog() {
		// The signature editor is capped at 30 characters and starts empty rather than with the
		// current text.
		final EditText editTv = new EditText(this);
		editTv.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30)});
		editTv.setHint("请输入个性签名");
		editTv.setText("");
		PromptDialog.Builder builder = new PromptDialog.Builder(this);
		builder.setTitle("设置个性签名").setView(editTv).setButton1("确定", new PromptDialog.OnClickListener() {

			@Override
			public void onClick(Dialog dialog, int which) {
				content = editTv.getText().toString();
				if (TextUtils.isEmpty(content)) {
					// An empty signature is replaced by a fixed default text, which is then
					// compared and sent like any typed value.
					content = "这个人很懒，什么都没留下";
				}
				updateType=UpdateUserInfoReq.TYPE_UPDATE_SIGN;
				// When the text matches the current label, nothing is sent or stored, and the
				// dialog just closes.
				if (!content.equals(userSignTextView.getText().toString())) {
					doHttpUpdateUserInfo(updateType,content);
					userSignTextView.setText(content);
					sp.setString("personal_signature", content);
					Intent intent = new Intent("BROADCAST_UPDATE_INFO");
					sendBroadcast(intent);
				}
				dialog.dismiss();
			}

		}).setButton2("取消", new PromptDialog.OnClickListener() {

			@Override
			public void onClick(Dialog dialog, int which) {
				dialog.dismiss();
			}

		}).show();
	}

	protected void showSelectPhotoDialog() {
		// The camera and external storage write permissions must both be granted before the
		// camera-or-gallery dialog appears; a denial only shows a toast.
		AndPermission.with(this).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).onGranted(new Action<List<String>>() {

			@Override
			public void onAction(List<String> permissions) {
				DialogInterface.OnClickListener cameraListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openCamera();
						dialog.dismiss();
					}
				};
				DialogInterface.OnClickListener galleryListener = new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						openGallery();
						dialog.dismiss();
					}
				};
				SelectPhotoDialog selectPhotoDialog = new SelectPhotoDialog(SettingActivity.this, cameraListener, galleryListener);
				selectPhotoDialog.show();
			}
		}).onDenied(new Action<List<String>>() {
			@Override
			public void onAction(List<String> permissions) {
				T.ss("打开文件照相权限");
			}
		}).start();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (headIconFile != null) {
			outState.putString(HEADIMGPATH, headIconFile.getAbsolutePath());
		}
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Cancelled or failed results are ignored for all three request codes.
		if (resultCode == Activity.RESULT_OK) {
			switch (requestCode) {
			case REQ_CODE_CROP:
				// imagePath was set by cropPhoto just before the crop activity started.
				setImageToView(imagePath);
				break;
			case REQ_CODE_TAKE_PHOTO:
				if (intent == null) {
					return;
				}
				// On KitKat and later the captured image is read from the intent's data extra as a
				// bitmap; on older versions the intent's data URI is used.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
					// 4.4及以上系统使用这个方法处理图片
					handleImageOnKitKat(intent);
				} else {
					// 4.4以下系统使用这个方法处理图片
					handleImageBeforeKitKat(intent);
				}
				break;
			case REQ_CODE_GALLERY:
				// The gallery returns the picked image as the intent's data URI.
				handleImageBeforeKitKat(intent);
				break;
			default:
				break;
			}
		}

	}

	protected void setImageToView(String imagePath2) {
		// Returns quietly when the crop wrote no file. Any exception while reading ends the method
		// without showing or uploading the image.
		File f = new File(imagePath2);
		if (!f.exists()) {
			return;
		}
		try {
			croppedIconFile = new File(imagePath2);
			FileInputStream fis = new FileInputStream(croppedIconFile);
			Bitmap bitmap = BitmapFactory.decodeStream(fis);
			fis.close();
			// 显示图片
			userheadImageView.setImageBitmap(bitmap);
			// The decoded bitmap is shown before the upload finishes, so the view changes even if
			// the upload later fails.
			uploadHeadIcon();
			
		} catch (Exception e) {
		}
		
	}
	private void handleImageOnKitKat(Intent intent) {

		// The bitmap is saved into the media store, and the returned content URI string becomes
		// the source for cropping.
		Bitmap bitmap = (Bitmap) intent.getExtras().get("data");
		imageUri = Uri.parse(MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, null, null));// 将Bitmap图片格式，转换为uri图片格式
		cropPhoto();

	}

	private void handleImageBeforeKitKat(Intent intent) {
		// The picked image's URI is used as the crop source without copying it.
		imageUri = intent.getData();
		cropPhoto();
	}

	private void openCamera() {
		// The URI points to image.jpg in the external storage root; from Nougat on it goes through
		// FileProvider with the package name plus ".FileProvider" as authority.
		File outputImage = new File(Environment.getExternalStorageDirectory(), "image.jpg");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			imageUri = FileProvider.getUriForFile(mContext, this.getPackageName()+".FileProvider", outputImage);
		} else {
			imageUri = Uri.fromFile(outputImage);
		}

		// The capture intent carries no EXTRA_OUTPUT, so the result comes back inside the returned
		// intent, and onActivityResult replaces imageUri from it.
		Intent cameraIntent = new Intent();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//添加这一句表示对目标应用临时授权该Uri所代表的文件
			cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
		startActivityForResult(cameraIntent, REQ_CODE_TAKE_PHOTO);

	}

	public void openGallery() {
		// Opens the picker on external storage images limited to image types; the choice returns
		// under REQ_CODE_GALLERY.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQ_CODE_GALLERY);
	}

	/**
	 * Path of the crop output file; onActivityResult passes it to setImageToView when
	 * REQ_CODE_CROP returns.
	 */
	private String imagePath;// 剪切图片路径

	private void cropPhoto() {
		/*
		 * 裁剪图片动作
		 */
		Uri tempFileUri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/" + "small.jpg");
		// imagePath keeps only the path part of this file URI, which setImageToView then opens as
		// a File.
		imagePath = tempFileUri.getPath();

		/*
		 * com.android.camera.action.CROP这个Action是用来进行调用系统的剪裁功能的
		 */
		Intent intent = new Intent("com.android.camera.action.CROP");
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			//添加这一句表示对目标应用临时授权该Uri所代表的文件
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		}
		intent.setDataAndType(imageUri/* URI */, "image/*"/* 剪裁图片的格式，这边是所有图片 */);
		intent.putExtra("crop", "true");// 发送剪裁信息

		intent.putExtra("scale", true); // 去黑边
		// With return-data false, the crop writes its result to the EXTRA_OUTPUT file instead of
		// returning a bitmap, which is why the crop result reads imagePath.
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, tempFileUri);

		// A 1:1 crop box with a 300 by 300 JPEG output gives a square head image.
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);// 指定剪裁框的宽高比例

		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300); // 输出图片的分辩率
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true); // 取消人脸识别

		// 我们创建了一个startActivityForResult，在onActivityResult里去取数据
		startActivityForResult(intent, REQ_CODE_CROP);

	}

	/**
	 * Returns the DATA column of the first row matching uri and selection, or null when the query
	 * returns no cursor or no rows; the cursor is closed either way.
	 */
	private String getImagePath(Uri uri, String selection) {
		String path = null;
		ContentResolver contentResolver = getContentResolver();
		// 通过Uri和selection来获取真实的图片路径
		Cursor cursor = contentResolver.query(uri, null, selection, null, null);
		if (cursor != null) {
			if (cursor.moveToFirst()) {
				path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
			}
			cursor.close();
		}
		return path;
	}
	/**
	 * 上传头像
	 */

	private void uploadHeadIcon() {
		showProgressDialog("请求中...");
		Map<String, String> params = new HashMap<String, String>();
		params.put("type", "image");
		
		List<LReqFile> files = new ArrayList<LReqFile>();
		files.add(new LReqFile(croppedIconFile.getName(), croppedIconFile,LReqFileType.JPEG));
		LReqEntity reqEntity = new LReqEntity("https://api.example/lanhan-interface/uploader/upload", params, null, files, LReqEncode.UTF8);
		uploadImageHandler.request(reqEntity,UploadImageHandler.UPLOAD_IMAGE_HANDLER);
	}


	/**
	 * 更新用户资料
	 */
	private void doHttpUpdateUserInfo(int type,String value) {
		// Sends the type and value as a JSON body; the reply arrives in onResultHandler under
		// UserHandler.UPDATE_USER_INFO.
		String json = JsonUtils.toJson(new UpdateUserInfoReq(type, value)).toString();
		LReqEntity reqEntity = new LReqEntity("https://api.example/lanhan-interface/user/updateUserInfo", null, json);
		userHandler.request(reqEntity,UserHandler.UPDATE_USER_INFO);
	}

	@Override
	public void onResultHandler(LMessage message, int requestCode) {
		super.onResultHandler(message, requestCode);
		// An arg1 of 0 with a non-null message counts as success in every branch.
		switch (requestCode) {
		case IntegrationTaskHandler.INTEGRATION_TASK:  {
			if (message != null && message.getObj() != null && message.getArg1() == 0) {
				pareTask((IntegrationTaskResp)message.getObj());
			}
			break;
		}
		case UploadImageHandler.UPLOAD_IMAGE_HANDLER:   //上传头像
			if (message != null && message.getObj() != null && message.getArg1() == 0) {
				UploadImageResult imageResult = (UploadImageResult) message.getObj();
				// On a successful upload the first returned URL is sent as the new head image. The
				// return leaves the progress dialog open for that second request, so any other
				// outcome falls through to the failure toast.
				if (imageResult.urls != null && imageResult.urls.size() > 0) {
						String url = imageResult.urls.get(0);
						updateType=UpdateUserInfoReq.TYPE_UPDATE_HEADIMAGE;
						content=url;
						doHttpUpdateUserInfo(updateType,url);
						return;
				}
				
			}
			dismissProgressDialog();
			T.ss("图片上传失败");
			break;
		case UserHandler.UPDATE_USER_INFO: { //修改用户信息
			// The dialog is dismissed whether or not an upload opened it; on failure the server's
			// message text is shown and nothing local changes.
			dismissProgressDialog();

			if (message != null && message.getArg1() == 0) {
				T.ss("更新用户信息成功");
				updateDataAndUI();
			} else if (message != null) {
				T.ss(message.getStr());
			}
			break;
		}
		}
	}

	private void pareTask(IntegrationTaskResp message) {
		boolean getPointTask = message.data;
	}


	@Override
	public void work4Error(int connectSucess) {

	}

	/**
	 * 更新用户信息并刷新UI
	 */
	protected void updateDataAndUI() {
			// Applies content according to updateType. The nickname and head image branches also
			// update the UserBean held in SPState. The head image branch leaves the view alone,
			// because setImageToView already showed the bitmap.
			switch (updateType){
				case UpdateUserInfoReq.TYPE_UPDATE_NICKNAME:
					sp.setString("user_name", content);
					UserBean user = SPState.Companion.getInstance().getUser();
					user.setUserName(content);
					SPState.Companion.getInstance().setUser(user);
					nicknameTextView.setText(content);
					break;
				case UpdateUserInfoReq.TYPE_UPDATE_HEADIMAGE:
					sp.setString("user_head_url", content);
					UserBean userBean = SPState.Companion.getInstance().getUser();
					userBean.setHeadImg(content);
					SPState.Companion.getInstance().setUser(userBean);

					break;
				case UpdateUserInfoReq.TYPE_UPDATE_SEX:
					// Reads back the sex stored by the gender dialog: 2 shows the female label and
					// any other value the male one.
					if (2 == sp.getInt("sex")) {
						genderTextView.setText("女");
					} else {
						genderTextView.setText("男");
					}
					break;
				case UpdateUserInfoReq.TYPE_UPDATE_BIRTHDAY:
					sp.setString("birthday", content);
					ageTextView.setText(content);
					break;
				case UpdateUserInfoReq.TYPE_UPDATE_SIGN:
					sp.setString("personal_signature", content);
					userSignTextView.setText(content);
					break;
				default:
					break;
			}


		// The update broadcast goes out for every type, including ones the switch does not handle.
		Intent updateInfoIntent = new Intent("BROADCAST_UPDATE_INFO");
		sendBroadcast(updateInfoIntent);
	}

	@Override
	protected void changeRbColor(boolean isNightTheme) {
		// Only the night theme changes colours here; otherwise the layout's own colours stay.
		if (isNightTheme) {
			llyt.setBackgroundResource(R.color.corlor_app_bg_night);
			title.setBackgroundResource(R.color.title_bar_color_night);
			userheadLeft.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			nicknameLeft.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			genderLeft.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			ageLeft.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			usersignLeft.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			nicknameTextView.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			genderTextView.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			ageTextView.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			userSignTextView.setTextColor(getResources().getColor(R.color.edt_textcolor_night));
			logoutButton.setBackgroundResource(R.color.feedback_submitbutton_night);

		}

	}

	protected void doLogout() {
		// Unbinding from the push service is asynchronous, and its callbacks only log, so the
		// local cleanup below goes ahead without waiting.
		PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
			@Override
			public void onSuccess(String s) {
				Log.e("CloudPushService","解绑成功，s:"+s);
			}

			@Override
			public void onFailed(String s, String s1) {
				Log.e("CloudPushService","解绑失败，s:"+s+", s1:"+s1);
			}
		});

		// 清空用户信息
		sp.setString("sp_user_id", "");
		// Text fields are blanked, the invite code is set to "0" and the numbers are set to zero,
		// and the cached user object is cleared.
		sp.setString("user_head_url", "");
		sp.setString("user_name", "");
		sp.setString("personal_signature", "");
		sp.setString("invite_code", "0");
		sp.setInt("score", 0);
		sp.setFloat("balance",0f);
		sp.setInt("isbind_phone", 0);
		sp.setInt("has_FundPwd", 0);
		SPState.Companion.getInstance().setUser(null);
		LanHanUtils.setZoneBindPhone(null);

		//发送退出登录event
		EBUtils.Companion.post(new LogoutEvent());

		// After the logout event is posted, the chat session is ended and this screen closes.
		RongIM.getInstance().logout();
		finish();

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the entry pushed in onLCreate from the activity stack.
		ActivityUtils.getInstance().popActivity(this);
	}

}
