/*
 * Shows an editable list of light-box specifications (height, width, area, count) and hands the
 * finished list back over EventBus. onCreate binds the views and reads an optional serializable
 * list from the intent. initData copies that master list into a display list whose entries carry
 * their index as mid, then installs a fresh SpecificationListDelAdapter over the copy. New entries
 * come from an input dialog and are validated and area-checked in onClick before being appended to
 * the master list. Deletions arrive through the adapter's onDel callback and go through a confirm
 * dialog. Both lists are changed together, so display positions keep matching master-list indices.
 */
package com.elveren.ogxapp.features.setupservices.setupcontent.specification;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.bean.ogx.SpecificationBean;
import com.elveren.ogxapp.common.utils.CustomDialog;
import com.elveren.ogxapp.common.utils.LogUtil;
import com.elveren.ogxapp.common.utils.StrUtils;
import com.elveren.ogxapp.common.utils.ToastUtil;
import com.elveren.ogxapp.common.utils.WrapContentLinearLayoutManager;
import com.elveren.ogxapp.common.view.swipmenu.SwipeMenuLayout;
import com.rongcloud.im.server.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Listens for the bound views, the dialog buttons and the swipe adapter. Every tap on this screen,
 * including buttons in dialogs built at runtime, ends in the single onClick switch.
 */
public class SpecificationListActivity extends AppCompatActivity implements BaseQuickAdapter.OnItemClickListener, View.OnClickListener,SpecificationListDelAdapter.onSwipeListener {

    @BindView(R.id.bt_addressmanager_save)
    Button btAddressmanagerSave;
    @BindView(R.id.ll_address_tip)
    LinearLayout llAddressTip;
    @BindView(R.id.rv_lend)
    RecyclerView mRecyclerView;
    private List<String> list1 = new ArrayList<>();
    public SpecificationListAdapter adapters;
    private boolean orderBoolean = false;
    private Double Areas = 0.000;
    @BindView(R.id.tb_toobar)
    Toolbar tbToobar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right_title)
    TextView tvRightTitle;
    @BindView(R.id.ll_redbag)
    LinearLayout llRedbag;
    private CustomDialog mCustomDialog1;
    /**
     * Master list: the one posted back on save. The add dialog appends to it and the delete
     * confirm removes from it.
     */
    private List<SpecificationBean> specificationBeanList=new ArrayList<>();
    /**
     * Display copy held by the adapter. initData rebuilds it with mid set to each entry's index
     * (0, 1, 2...), and onDel reads that mid back to find what to remove.
     */
    private List<SpecificationBean> specificationBeanList1=new ArrayList<>();
    private SpecificationBean  specificationBean=new SpecificationBean();
   private SpecificationListDelAdapter managerDelAdapter;
    private LinearLayoutManager mLayoutManager;
   private  EditText et_width;
    private  EditText et_height;
     private EditText et_amount;
     private int Amount;
    private CustomDialog mCustomDialog2;
    private CustomDialog mCustomDialog3;
    private TextView taskText;
    private TextView tvMaxDialog;
    private Double Heigths;
    private Double Widths;
    /**
     * Index chosen in onDel and used by the tv_exit_confirm branch; it is meaningful only while
     * the confirm dialog is open and the lists are unchanged.
     */
    private int specificationId;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addressmanager);
        ButterKnife.bind(SpecificationListActivity.this);
        initView();
    }


    /**
     * Sets up the toolbar and the swipe list with an adapter over the still-empty display list,
     * then loads any list passed in the intent.
     */
    private void initView() {
        setSupportActionBar(tbToobar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(true);
        tvTitle.setText("灯箱规格");
        llRedbag.setVisibility(View.VISIBLE);
        tvRightTitle.setTextColor(getResources().getColor(R.color.text_green));
        tvRightTitle.setText("保存");
        btAddressmanagerSave.setText("新增规格");


        mRecyclerView.setHasFixedSize(true);//配置固定高度，让RecyclerView知道Item的尺寸不会再改变，比如如果Item的layout ？无论如何RecyclerView 的尺寸都将保持不变。缓存Item的view
        mRecyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        managerDelAdapter = new SpecificationListDelAdapter(this,specificationBeanList1);
        managerDelAdapter.setOnDelListener(this);
        managerDelAdapter.setItemListener(this);
        mRecyclerView.setAdapter(managerDelAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        // This plain LinearLayoutManager replaces the one set a few lines above, so it is the one
        // in effect.
        mRecyclerView.setLayoutManager(mLayoutManager);
        // On finger lift, closes whichever swipe menu SwipeMenuLayout has cached as open.
        // Returning false leaves scrolling and item clicks to the RecyclerView.
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SwipeMenuLayout viewCache = SwipeMenuLayout.getViewCache();
                    if (null != viewCache) {
                        viewCache.smoothClose();
                    }

                }
                return false;
            }
        });

        llAddressTip.setVisibility(View.GONE);


        // The "specificationBean" extra is expected to hold a serializable List. If the key is
        // absent, the field falls back to an empty list.
        Bundle bun = getIntent().getExtras();
        if (bun != null) {
            specificationBeanList = (List<SpecificationBean>) bun.getSerializable("specificationBean");
            // A missing or empty list leaves the screen empty. A null one is replaced so that the
            // later add and save branches can call add and size on it.
            if (specificationBeanList== null||specificationBeanList.size()==0) {
                LogUtil.e("传来的灯箱规格参数--   null");
                if (specificationBeanList == null) {
                    specificationBeanList = new ArrayList<>();
                }
            }else {
                LogUtil.e("传来的灯箱规格参数--   nonull");
                initData();
            }

        }
    }
    /**
     * Copies the master list into the display list and swaps in a new adapter over it. With three
     * master entries the copies get mid 0, 1 and 2 and show as 灯箱1 to 灯箱3. When the master list is
     * empty nothing runs, so the current adapter and display list stay as they are.
     */
    private void initData(){
        if(specificationBeanList!=null&&specificationBeanList.size()!=0) {
            specificationBeanList1.clear();
            for (int i = 1; i <= specificationBeanList.size(); i++) {
                SpecificationBean bean = new SpecificationBean();
                bean.setMid((i - 1));
                bean.setMheight(specificationBeanList.get(i - 1).getMheight());
                bean.setMwidth(specificationBeanList.get(i - 1).getMwidth());
                bean.setMarea(specificationBeanList.get(i - 1).getMarea());
                bean.setAmount(specificationBeanList.get(i - 1).getAmount());
                specificationBeanList1.add(bean);
            }

            // The adapter keeps a single listener field, so setting the delete listener here also
            // covers item clicks.
            managerDelAdapter = new SpecificationListDelAdapter(this, specificationBeanList1);
            managerDelAdapter.setOnDelListener(this);
            mRecyclerView.setAdapter(managerDelAdapter);
            mLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    protected void onResume() {
        super.onResume();

    }

    protected void onPause() {
        super.onPause();

    }

    protected void onDestroy() {
        super.onDestroy();

    }

    /**
     * Dialog buttons reach this method too, because each dialog registers this activity as their
     * click listener when it is built.
     */
    @OnClick({R.id.ll_redbag, R.id.bt_addressmanager_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_redbag:
                // Saving needs at least one entry; otherwise a toast is shown and the screen stays
                // open.
                if(specificationBeanList==null||specificationBeanList.size()==0){
                    ToastUtil.showMessage("请先添加1个规格!",this);
                    break;
                }
                CommonUtils.hideKeyboard(this);
                // The master list object itself is posted, holding every width, height, area and
                // amount added here.
                EventBus.getDefault().post(specificationBeanList);
                finish();
                break;
            case R.id.bt_addressmanager_save:
                // A new dialog with empty inputs is built on every tap, and the input fields are
                // re-pointed at it.
                initMianjiEditDialog();
                mCustomDialog1.show();
                 break;
            /********面积编辑************/
            case R.id.tv_specification_cancel:
                mCustomDialog1.dismiss();
                CommonUtils.hideKeyboard(this);
                break;
            case R.id.tv_specification_config:
                String Width = et_width.getText().toString();
                String Height = et_height.getText().toString();
                String Amounts = et_amount.getText().toString();
                // Height is checked before width, and an unparsable number gets the same toast as
                // an empty field. Each failure returns with the dialog still open.
                if(TextUtils.isEmpty(Height)){
                    ToastUtil.showMessage("请输入灯箱长度!",this);
                    return;
                }
                if(TextUtils.isEmpty(Width)){
                    ToastUtil.showMessage("请输入灯箱宽度!",this);
                    return;
                }
                if(TextUtils.isEmpty(Amounts)){
                    ToastUtil.showMessage("请输入灯箱个数!",this);
                    return;
                }
                try {
                    Heigths=Double.parseDouble(Height);
                } catch (NumberFormatException e) {
                    ToastUtil.showMessage("请输入灯箱长度!",this);
                    return;
                }
                try {
                    Widths=Double.parseDouble(Width);
                } catch (NumberFormatException e) {
                    ToastUtil.showMessage("请输入灯箱宽度!",this);
                    return;
                }
                Amount =Integer.parseInt(Amounts);
                // Area is height times width passed through StrUtils.getTwoDecimal. For 8 by 7 it
                // is 56, which is over 50, so the add dialog closes, the limit dialog opens and
                // nothing is added.
                Areas=Heigths*Widths;
                Areas=StrUtils.getTwoDecimal(Areas);
                if(Areas>50){
                    mCustomDialog1.dismiss();
                    initMaxDialog();
                    mCustomDialog3.show();
                }else {
                    // Within the limit (for example 2 by 1.5 giving 3), the entry is appended to
                    // the master list, and initData renumbers the display list and rebuilds the
                    // adapter.
                    SpecificationBean bean=new SpecificationBean();
                    bean.setMwidth(Widths);
                    bean.setMheight(Heigths);
                    bean.setMarea(Areas);
                    bean.setAmount(Amount);
                    specificationBeanList.add(bean);
                    initData();
                    managerDelAdapter.notifyDataSetChanged();
                    mCustomDialog1.dismiss();
                }
                CommonUtils.hideKeyboard(this);
                break;
            case R.id.tv_exit_cancel:
                mCustomDialog2.dismiss();
                break;
            case R.id.tv_exit_confirm:
                // specificationId equals the display position because initData numbers mids by
                // index, so the same index is removed from both lists.
                specificationBeanList.remove(specificationId);
                specificationBeanList1.remove(specificationId);
                // When this removal empties the lists, initData does nothing. The refresh then
                // relies on the old adapter still holding the display list that was just shrunk.
                initData();
                managerDelAdapter.notifyDataSetChanged();
                mCustomDialog2.dismiss();
                break;
            case R.id.tv_maxdialog_ok:
                mCustomDialog3.dismiss();
                break;
            default:
                break;
        }
    }

    // Keeps at most one digit after the decimal point
    private InputFilter lengthFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Deletions (empty source) pass unchanged.
            if ("".equals(source.toString())){
                return null;
            }
            // Counts the digits already after the dot in the current text, wherever the cursor is.
            // With 1.2 the diff is 0 and the typed character is kept. With 1.23 the diff is 1, so
            // one character is cut from the end of the insertion and a single typed digit becomes
            // nothing.
            String dValue = dest.toString();
            String[] splitArray = dValue.split("\\.");
            if (splitArray.length > 1) {
                String dotValue = splitArray[1];
                int diff = dotValue.length() + 1 - 2;
                if (diff > 0) {
                    return source.subSequence(start, end - diff);
                }
            }
            return null;
        }
    };
    /**
     * Builds the add dialog, routes its two buttons to onClick and stores its three inputs in
     * fields that the confirm branch reads, so it must run before that branch.
     */
    private void initMianjiEditDialog() {

        mCustomDialog1 = new CustomDialog(this, 200, 200, R.layout.dialog_specification, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog1.setCanceledOnTouchOutside(false);
        mCustomDialog1.findViewById(R.id.tv_specification_cancel).setOnClickListener(this);
        mCustomDialog1.findViewById(R.id.tv_specification_config).setOnClickListener(this);
        et_width = (EditText) mCustomDialog1.findViewById(R.id.et_width);

        et_height = (EditText) mCustomDialog1.findViewById(R.id.et_height);
        et_amount = (EditText) mCustomDialog1.findViewById(R.id.et_amount);

        // The digit filter and the decimal keyboard apply to width and height only.
        et_width.setFilters(new InputFilter[]{lengthFilter} );
        et_height.setFilters(new InputFilter[]{lengthFilter});
        et_width.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        et_height.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // A lone dot is left alone. Otherwise, if a second dot appears, the last character is
        // dropped, so typing 1.2. leaves 1.2 with the cursor at the end. The setText call runs
        // this watcher again, which then finds one dot and stops.
        et_width.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_width.getSelectionStart();
                selectionEnd = et_width.getSelectionEnd();
                if(et_width.getText().toString().length() == 1 && et_width.getText().toString().equals(".") ) {
                    return;
                }
                // 去掉第二个小数点
                if(s.toString().indexOf(".")>=0&&   et_width.getText().toString().indexOf(".",   et_width.getText().toString().indexOf(".") + 1)>0){
                    et_width.setText(  et_width.getText().toString().substring(0,   et_width.getText().toString().length() - 1));
                    et_width.setSelection(  et_width.getText().toString().length());
                }
            }
        });
        // Same rule as the width watcher, applied to the height field.
        et_height.addTextChangedListener(new TextWatcher() {
            private CharSequence temp;
            private int selectionStart;
            private int selectionEnd;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                temp = s;
            }
            @Override
            public void afterTextChanged(Editable s) {
                selectionStart = et_height.getSelectionStart();
                selectionEnd = et_height.getSelectionEnd();
                if(et_height.getText().toString().length() == 1 && et_height.getText().toString().equals(".") ) {
                    LogUtil.e("-----------------------输入了小数点-------------------------");
                    return;
                }
                // 去掉第二个小数点
                if(s.toString().indexOf(".")>=0&&   et_height.getText().toString().indexOf(".",   et_height.getText().toString().indexOf(".") + 1)>0){
                    et_height.setText(  et_height.getText().toString().substring(0,   et_height.getText().toString().length() - 1));
                    et_height.setSelection(  et_height.getText().toString().length());
                }
            }
        });
    }
    /**
     * Builds the dialog shown when the area is over 50. Its OK button routes to onClick, which
     * only dismisses it.
     */
    private void initMaxDialog() {
        mCustomDialog3 = new CustomDialog(this, 200, 200, R.layout.dialog_maxdialog, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog3.setCanceledOnTouchOutside(false);
        tvMaxDialog = (TextView) mCustomDialog3.findViewById(R.id.tv_maxdialog_content);
        tvMaxDialog.setText("不好意思,由于您安装面积大于50m²,请致电0000-00000000。我们将在线下帮您预约。");
        mCustomDialog3.findViewById(R.id.tv_maxdialog_ok).setOnClickListener(this);
    }
    /**
     * True for digits followed by an optional dot and up to two more digits: 12, 12. and 12.34
     * match, while 12.345 and .5 do not.
     */
    public  static boolean isOnlyPointNumber(String numberStr){  // 限制：输入只能是数字并保留两位有效数
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("^\\d+\\.?\\d{0,2}$");
        java.util.regex.Matcher m = p.matcher(numberStr);
        return m.matches();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * The bound is checked against the master list while the mid is read from the display list;
     * both lists have the same size as long as they are changed together. The index is only stored
     * here, and the confirm dialog decides whether it is removed.
     */
    @Override
    public void onDel(int position) {
        if (position >= 0 && position < specificationBeanList.size()) {
            specificationId=   specificationBeanList1.get(position).getMid();
            LogUtil.e("onDelonDelonDelonDel: "+ specificationId);
            initExitDialog();
            mCustomDialog2.show();
        }
    }

    /**
     * Builds a new confirm dialog for each delete request; confirm and cancel are both handled in
     * onClick.
     */
    private void initExitDialog() {
        mCustomDialog2 = new CustomDialog(this, 200, 200, R.layout.dialog_exitlogin, R.style.Theme_dialog, Gravity.CENTER);
        mCustomDialog2.setCanceledOnTouchOutside(false);
        taskText = (TextView) mCustomDialog2.findViewById(R.id.tv_dialog_title);
        taskText.setText("您确定删除该规格吗?");
        mCustomDialog2.findViewById(R.id.tv_exit_confirm).setOnClickListener(this);
        mCustomDialog2.findViewById(R.id.tv_exit_cancel).setOnClickListener(this);
    }


    /**
     * Content taps from the swipe adapter arrive here and are ignored.
     */
    @Override
    public void onClickItems(int position) {

    }
}
