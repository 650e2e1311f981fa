/*
 * Collects a capital-turnover application: a region chosen from a three-level picker, a detailed
 * address, and two contacts, each with a relationship, name and phone. onCreate binds the views,
 * sets up the toolbar, then loads the region lists from the citys.json asset into three parallel
 * lists that feed the picker. Tapping a row opens either the region picker or a wheel dialog; a
 * shared flag tells the dialog callback which relationship label to fill. The next button reads
 * every field and checks them in a fixed order, opening the success screen only when all are
 * filled.
 */
package com.elveren.ogxapp.features.capitalturnover.apply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.google.gson.Gson;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.China;
import com.elveren.ogxapp.common.bean.ogx.ProvinceBean;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.SetupContentWheelViewDialog;
import com.elveren.ogxapp.common.utils.ToastUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplyCapitalTurnoverInfoActivity extends AppCompatActivity {

	@BindView(R.id.tb_toobar)
	Toolbar tbToobar;
	@BindView(R.id.tv_title)
	TextView tvTitle;
	@BindView(R.id.iv_apply_capitalyurnoverinfo_loadding)
	ImageView ivApplyCapitalyurnoverinfoLoadding;
	@BindView(R.id.tv_apply_capitalyurnoverinfo_diqu)
	TextView tvApplyCapitalyurnoverinfoDiqu;
	@BindView(R.id.ll_apply_capitalyurnoverinfo_diqu)
	LinearLayout llApplyCapitalyurnoverinfoDiqu;
	@BindView(R.id.et_apply_capitalyurnoverinfo_address)
	EditText etApplyCapitalyurnoverinfoAddress;
	@BindView(R.id.tv_apply_capitalyurnoverinfo_guanxi)
	TextView tvApplyCapitalyurnoverinfoGuanxi;
	@BindView(R.id.ll_apply_capitalyurnoverinfo_guanxi)
	LinearLayout llApplyCapitalyurnoverinfoGuanxi;
	@BindView(R.id.et_apply_capitalyurnoverinfo_name2)
	EditText etApplyCapitalyurnoverinfoName2;
	@BindView(R.id.et_apply_capitalyurnoverinfo_phone2)
	EditText etApplyCapitalyurnoverinfoPhone2;
	@BindView(R.id.et_apply_capitalyurnoverinfo_name)
	EditText etApplyCapitalyurnoverinfoName;
	@BindView(R.id.et_apply_capitalyurnoverinfo_phone)
	EditText etApplyCapitalyurnoverinfoPhone;
	@BindView(R.id.bt_apply_capitalyurnoverinfo_next)
	Button btApplyCapitalyurnoverinfoNext;
	@BindView(R.id.tv_apply_capitalyurnoverinfo_guanxi2)
	TextView tvApplyCapitalyurnoverinfoGuanxi2;
	@BindView(R.id.ll_apply_capitalyurnoverinfo_guanxi2)
	LinearLayout llApplyCapitalyurnoverinfoGuanxi2;

	/**
	 * Snapshot of the form taken on each next-button click; these fields are read only by the
	 * validation chain in that same click.
	 */
	private String strDiqu;
	private String strDizhi;
	private String strGuanxi;
	private String strName;
	private String strPhone;
	private String strGuanxi2;
	private String strName2;
	private String strPhone2;
	/**
	 * Accumulates a dot-separated path on every region confirmation. Nothing shown clears it, so a
	 * second selection is appended after the first.
	 */
	StringBuffer sbSubmit = new StringBuffer();
	/**
	 * Region text without separators from the most recent picker confirmation, also shown in the
	 * region TextView.
	 */
	private String address;

	private OptionsPickerView pvOptions;

	/**
	 * Parallel picker data: index i here is a province, options2Items.get(i) lists its cities, and
	 * options3Items.get(i).get(j) lists the districts of city j.
	 */
	private ArrayList<ProvinceBean> options1Items = new ArrayList<>();
	private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
	private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
	/**
	 * Labels offered by both relationship dialogs; the dialog callback maps a wheel index straight
	 * back into this array.
	 */
	private String[] isShijianduan = {"父子", "父女", "配偶"};
	/**
	 * Selects the label the dialog fills: 0 for the first contact, 1 for the second. Set just
	 * before each dialog opens.
	 */
	private int isGuanxi = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apply_capitalturnoverinfo);
		// Must run before initView, because initView uses the toolbar and title fields that
		// binding assigns.
		ButterKnife.bind(this);
		initView();
		// Runs after the views exist because the picker's callback writes into the region
		// TextView.
		initData();
	}

	private void initView() {
		//设置toolbar
		setSupportActionBar(tbToobar);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("");
		actionBar.setHomeAsUpIndicator(getResources().getDrawable(R.mipmap.icon_with_back));
		actionBar.setDisplayHomeAsUpEnabled(true);
		//设置标题栏
		tvTitle.setText("申请周转易");
	}

	private void initData() {
		//解析数据
		initMapData();
		//条件选择器初始化， 三级联动效果
		pvOptions = new OptionsPickerView<>(this);
		pvOptions.setPicker(options1Items, options2Items, options3Items, true);
		pvOptions.setCyclic(true, true, true);
		pvOptions.setCancelable(true);
		//设置默认选中的三级项目
		pvOptions.setSelectOptions(1, 1, 1);
		//监听确定选择按钮
		pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3) {
				//返回的分别是三个级别的选中位置
				StringBuffer sb = new StringBuffer();
				// Builds a path such as province.city.district from the same three indices used
				// for the display text.
				sbSubmit.append(options1Items.get(options1).getPickerViewText())
						.append(".")
						.append(options2Items.get(options1).get(option2))
						.append(".")
						.append(options3Items.get(options1).get(option2).get(options3));
				sb.append(options1Items.get(options1).getPickerViewText())
						.append(options2Items.get(options1).get(option2))
						.append(options3Items.get(options1).get(option2).get(options3));

				// For options1 = 2, option2 = 0 and options3 = 1 this joins the name of province
				// 2, city 0 of that province, and district 1 of that city, with no separators.
				String tx = options1Items.get(options1).getPickerViewText()
						+ options2Items.get(options1).get(option2)
						+ options3Items.get(options1).get(option2).get(options3);
				LogUtil.e("地址选择___" + tx);
				address = tx;
				tvApplyCapitalyurnoverinfoDiqu.setText(address);
			}
		});
	}

	/**
	 * Parses citys.json with Gson into China and flattens it into the three parallel lists. A
	 * province or city without children still gets a one-item list holding an empty string, so
	 * every index used by the picker exists.
	 */
	public void initMapData() {
		String JsonData;
		try {
			InputStream inputStream = getResources().getAssets().open("citys.json");
			byte[] buffer;
			try {
				//获取文件的字节数
				int size = inputStream.available();
				//创建byte数组
				buffer = new byte[size];
				//将文件中的数据读到byte数组中
				inputStream.read(buffer);
			} finally {
				// Closed in finally so the asset stream is released even if reading throws.
				inputStream.close();
			}
			JsonData = new String(buffer, "UTF-8");
			Gson gson = new Gson();
			China provinces = gson.fromJson(JsonData, China.class);
			ArrayList<China.Province> province1 = provinces.citylist;
			//添加省份数据
			for (China.Province area : province1) {
				String provinceName = area.p;
				ArrayList<China.Province.Area> city = area.c;
				// Only the name is used for display; the id is 0 and the other fields are empty
				// strings.
				options1Items.add(new ProvinceBean(0L, provinceName, "", ""));
				ArrayList<ArrayList<String>> options2Items_01 = new ArrayList<>();
				ArrayList<String> options2Items_02 = new ArrayList<>();
				// With no cities, a single empty city keeps options2Items aligned with
				// options1Items.
				if (city != null) {
					for (China.Province.Area c2 : city) {
						String cityName = c2.n;
						options2Items_02.add(cityName);
						ArrayList<China.Province.Area.Street> c3 = c2.a;
						ArrayList<String> options3Items_03 = new ArrayList<>();
						// With no districts, a single empty string keeps options3Items aligned
						// with the city list.
						if (c3 != null) {
							for (China.Province.Area.Street street : c3) {
								String areaName = street.s;
								options3Items_03.add(areaName);
							}
							options2Items_01.add(options3Items_03);
						} else {
							options3Items_03.add("");
							options2Items_01.add(options3Items_03);
						}
					}
					options2Items.add(options2Items_02);
				} else {
					options2Items_02.add("");
					options2Items.add(options2Items_02);
				}
				// The list is added before the next lines append to it. Because options3Items
				// holds the same object, each province's district lists end with one extra list
				// containing only an empty string.
				options3Items.add(options2Items_01);
				ArrayList<String> options3Items_03 = new ArrayList<>();
				options3Items_03.add("");
				options2Items_01.add(options3Items_03);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		switch (id) {
			// The toolbar's up arrow closes this screen.
			case android.R.id.home:
				finish();
				break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@OnClick({R.id.ll_apply_capitalyurnoverinfo_diqu, R.id.ll_apply_capitalyurnoverinfo_guanxi, R.id.bt_apply_capitalyurnoverinfo_next,R.id.ll_apply_capitalyurnoverinfo_guanxi2})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.ll_apply_capitalyurnoverinfo_diqu:
				pvOptions.show();
				break;
			case R.id.ll_apply_capitalyurnoverinfo_guanxi:
				// Set before the dialog opens, so the callback writes to the first contact's
				// relationship label.
				isGuanxi =0;
				List guanxi = Arrays.asList(isShijianduan);
				showDialog(new ArrayList(guanxi), "关系选择");
				break;
			case R.id.ll_apply_capitalyurnoverinfo_guanxi2:
				// Same dialog, but the callback targets the second contact's label.
				isGuanxi =1;
				List guanxi2 = Arrays.asList(isShijianduan);
				showDialog(new ArrayList(guanxi2), "关系选择");
				break;
			case R.id.bt_apply_capitalyurnoverinfo_next:
				// Reads every field fresh on each click, so earlier edits are always picked up.
				strDiqu = tvApplyCapitalyurnoverinfoDiqu.getText().toString();
				strDizhi =  etApplyCapitalyurnoverinfoAddress.getText().toString();
				strGuanxi =  tvApplyCapitalyurnoverinfoGuanxi.getText().toString();
				strName =  etApplyCapitalyurnoverinfoName.getText().toString();
				strPhone =  etApplyCapitalyurnoverinfoPhone.getText().toString();
				strGuanxi2 =  tvApplyCapitalyurnoverinfoGuanxi2.getText().toString();
				strName2 =  etApplyCapitalyurnoverinfoName2.getText().toString();
				strPhone2 =  etApplyCapitalyurnoverinfoPhone2.getText().toString();

				// Checks run in order and only the first failure is shown. For example, with a
				// region chosen but the address blank, only the address message appears. The
				// placeholder texts count as empty.
				if (TextUtils.isEmpty(strDiqu) || strDiqu.equals("请选择所在地区")) {
					ToastUtil.showMessage("请选择所在地区!", this);
				} else if (TextUtils.isEmpty(strDizhi)) {
					ToastUtil.showMessage("请填写详细地址!", this);
				} else if (TextUtils.isEmpty(strGuanxi) || strGuanxi.equals("请选择关系")) {
					ToastUtil.showMessage("请选择第一联系人关系!", this);
				} else if (TextUtils.isEmpty(strName)) {
					ToastUtil.showMessage("请填写第一联系人姓名!", this);
				} else if (TextUtils.isEmpty(strPhone)) {
					ToastUtil.showMessage("请填写第一联系人手机号!", this);
				} else if (TextUtils.isEmpty(strGuanxi2) || strGuanxi2.equals("请选择关系")) {
					ToastUtil.showMessage("请选择第二联系人关系!", this);
				} else if (TextUtils.isEmpty(strName2)) {
					ToastUtil.showMessage("请填写第二联系人姓名!", this);
				} else if (TextUtils.isEmpty(strPhone2)) {
					ToastUtil.showMessage("请填写第二联系人手机号!", this);
				} else {
					// Reached only when all eight checks pass; the Intent carries no form data.
					startActivity(new Intent(this, ApplyCapitalTurnoverSucceedActivity.class));
				}
				break;
		}
	}

	/**
	 * Opens a wheel dialog over list. The callback receives the chosen index and, when the title
	 * matches the relationship title, writes the matching label into the TextView selected by
	 * isGuanxi.
	 */
	private void showDialog(ArrayList<String> list, final String title) {
		new SetupContentWheelViewDialog(this,
				new SetupContentWheelViewDialog.DateChooseInterface() {
					@Override
					public void getDateTime(int time) {
						String select_content = "";
						if(title.equals("关系选择")){
							// Indexes isShijianduan directly; this works because the list passed
							// in was built from the same array in the same order.
							select_content = (String)Arrays.asList(isShijianduan).get(time);
							if(isGuanxi==0){
								tvApplyCapitalyurnoverinfoGuanxi.setText(select_content);
							}else if(isGuanxi==1){
								tvApplyCapitalyurnoverinfoGuanxi2.setText(select_content);
							}
						}
					}
				},
				list
				, false
		).showDateChooseDialog();
	}
}
