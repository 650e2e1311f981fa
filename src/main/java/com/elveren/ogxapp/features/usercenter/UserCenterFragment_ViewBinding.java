/*
 * Binds the views of a UserCenterFragment's layout to the fragment's fields and routes clicks on
 * fifteen of them to the fragment's one onClick method. The constructor looks each view up in the
 * source hierarchy by resource id, casts it where the field needs a concrete type, and keeps every
 * clickable view in its own field as well. unbind must be called at most once after construction.
 * It nulls the fragment's bound fields, detaches every click listener and drops this object's
 * reference to the fragment.
 */
package com.elveren.ogxapp.features.usercenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elveren.ogxapp.R;
import com.elveren.ogxapp.common.utils.ObservableScrollView;

public class UserCenterFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null here is how unbind tells that it has
     * already run.
     */
    private UserCenterFragment target;
    /**
     * Each of these fifteen fields holds one clickable view, kept apart from the fragment's fields
     * because unbind nulls those first and still needs these references afterwards to remove the
     * listeners.
     */
    private View view2131296935;
    private View view2131297293;
    private View view2131297302;
    private View view2131297303;
    private View view2131297304;
    private View view2131298579;
    private View view2131297301;
    private View view2131297295;
    private View view2131297299;
    private View view2131297297;
    private View view2131297300;
    private View view2131297292;
    private View view2131297291;
    private View view2131297296;
    private View view2131297298;

    /**
     * Must run on the UI thread with a source whose hierarchy already contains every id below.
     * ButterKnife's findRequiredView throws when an id is missing, and castView throws when a view
     * is of the wrong type; the quoted description goes into that error message. No
     * partial-binding cleanup happens, so a throw leaves earlier fields set.
     */
    @UiThread
    public UserCenterFragment_ViewBinding(final UserCenterFragment target, View source) {
        // Stored first so the instance is complete for unbind once the constructor returns; the
        // listeners below capture the parameter, not this field.
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_lend, "field 'mRecyclerView'", RecyclerView.class);
        target.flRecycle = Utils.findRequiredViewAsType(source, R.id.fl_recycle, "field 'flRecycle'", FrameLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ObservableScrollView.class);
        // No cast is done, so icUserLogin receives the View exactly as found, and the same object
        // is kept for its listener.
        View view = Utils.findRequiredView(source, R.id.ic_user_login, "field 'icUserLogin' and method 'onClick'");
        target.icUserLogin = view;
        view2131296935 = view;
        // DebouncingOnClickListener shares one enabled flag across every instance, so a second
        // click on any bound view is dropped until the main thread runs its posted re-enable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards to the same target.onClick with the clicked view, so the
                // fragment has to tell the views apart by the view it receives, for example by its
                // id.
                target.onClick(p0);
            }
        });
        // Looked up once and then cast separately, so the typed field and the field used for the
        // listener refer to the same View instance.
        view = Utils.findRequiredView(source, R.id.ll_user_login_zhouzhuanyi, "field 'llUserLoginZhouZhuanYi' and method 'onClick'");
        target.llUserLoginZhouZhuanYi = Utils.castView(view, R.id.ll_user_login_zhouzhuanyi, "field 'llUserLoginZhouZhuanYi'", LinearLayout.class);
        view2131297293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as a plain View with no listener, so unbind only has to null the fragment's field
        // for it.
        target.icUserCenterList = Utils.findRequiredView(source, R.id.ic_usercenter_list, "field 'icUserCenterList'");
        view = Utils.findRequiredView(source, R.id.ll_usercenter_daifu, "field 'llUsercenterDaifu' and method 'onClick'");
        target.llUsercenterDaifu = Utils.castView(view, R.id.ll_usercenter_daifu, "field 'llUsercenterDaifu'", LinearLayout.class);
        view2131297302 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_usercenter_jinxing, "field 'llUsercenterJinxing' and method 'onClick'");
        target.llUsercenterJinxing = Utils.castView(view, R.id.ll_usercenter_jinxing, "field 'llUsercenterJinxing'", LinearLayout.class);
        view2131297303 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_usercenter_quanbu, "field 'llUsercenterQuanbu' and method 'onClick'");
        target.llUsercenterQuanbu = Utils.castView(view, R.id.ll_usercenter_quanbu, "field 'llUsercenterQuanbu'", LinearLayout.class);
        view2131297304 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These lookups use findRequiredViewAsType, which finds and casts in one call; none of
        // these views gets a click listener.
        target.llUserLogininfo = Utils.findRequiredViewAsType(source, R.id.ll_user_logininfo, "field 'llUserLogininfo'", LinearLayout.class);
        target.tvUsercenterName = Utils.findRequiredViewAsType(source, R.id.tv_usercenter_name, "field 'tvUsercenterName'", TextView.class);
        // A TextView is made clickable here the same way as the LinearLayouts, so its clicks also
        // reach target.onClick.
        view = Utils.findRequiredView(source, R.id.tv_usercenter_xinyongfen, "field 'tvUsercenterXinYongFen' and method 'onClick'");
        target.tvUsercenterXinYongFen = Utils.castView(view, R.id.tv_usercenter_xinyongfen, "field 'tvUsercenterXinYongFen'", TextView.class);
        view2131298579 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvUsercenterInfo = Utils.findRequiredViewAsType(source, R.id.tv_usercenter_info, "field 'tvUsercenterInfo'", TextView.class);
        target.ivUsercenterHeader = Utils.findRequiredViewAsType(source, R.id.iv_usercenter_header, "field 'ivUsercenterHeader'", ImageView.class);
        // Like the other non-clickable views, this ImageView only needs its fragment field cleared
        // in unbind.
        target.ivZhouzhuanNew = Utils.findRequiredViewAsType(source, R.id.iv_zhouzhuan_new, "field 'ivZhouzhuanNew'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_user_zhouzhuanyi, "field 'llUserZhouzhuanyi' and method 'onClick'");
        target.llUserZhouzhuanyi = Utils.castView(view, R.id.ll_user_zhouzhuanyi, "field 'llUserZhouzhuanyi'", LinearLayout.class);
        view2131297301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_moneypage, "field 'llUserMoneypage' and method 'onClick'");
        target.llUserMoneypage = Utils.castView(view, R.id.ll_user_moneypage, "field 'llUserMoneypage'", LinearLayout.class);
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_tuku, "field 'llUserTuku' and method 'onClick'");
        target.llUserTuku = Utils.castView(view, R.id.ll_user_tuku, "field 'llUserTuku'", LinearLayout.class);
        view2131297299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_shoucang, "field 'llUserShoucang' and method 'onClick'");
        target.llUserShoucang = Utils.castView(view, R.id.ll_user_shoucang, "field 'llUserShoucang'", LinearLayout.class);
        view2131297297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_youhui, "field 'llUserYouhui' and method 'onClick'");
        target.llUserYouhui = Utils.castView(view, R.id.ll_user_youhui, "field 'llUserYouhui'", LinearLayout.class);
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_help, "field 'llUserHelp' and method 'onClick'");
        target.llUserHelp = Utils.castView(view, R.id.ll_user_help, "field 'llUserHelp'", LinearLayout.class);
        view2131297292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_fankui, "field 'llUserFankui' and method 'onClick'");
        target.llUserFankui = Utils.castView(view, R.id.ll_user_fankui, "field 'llUserFankui'", LinearLayout.class);
        view2131297291 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_user_setting, "field 'llUserSetting' and method 'onClick'");
        target.llUserSetting = Utils.castView(view, R.id.ll_user_setting, "field 'llUserSetting'", LinearLayout.class);
        view2131297296 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound as an untyped View because nothing here needs a narrower type and it has no
        // listener.
        target.viewUserZhouzhuanyi = Utils.findRequiredView(source, R.id.view_user_zhouzhuanyi, "field 'viewUserZhouzhuanyi'");
        target.tvZhuanzhuanyiTiqian = Utils.findRequiredViewAsType(source, R.id.tv_zhuanzhuanyi_tiqian, "field 'tvZhuanzhuanyiTiqian'", TextView.class);
        target.tvUsercenterZhoudaihuan = Utils.findRequiredViewAsType(source, R.id.tv_usercenter_zhoudaihuan, "field 'tvUsercenterZhoudaihuan'", TextView.class);
        target.tvUsercenterDaihuantv = Utils.findRequiredViewAsType(source, R.id.tv_usercenter_daihuantv, "field 'tvUsercenterDaihuantv'", TextView.class);
        target.tvUsercenterYuedaihuan = Utils.findRequiredViewAsType(source, R.id.tv_usercenter_yuedaihuan, "field 'tvUsercenterYuedaihuan'", TextView.class);
        target.tvUsercenterYue = Utils.findRequiredViewAsType(source, R.id.tv_usercenter_yue, "field 'tvUsercenterYue'", TextView.class);
        target.tvUserTuijian = Utils.findRequiredViewAsType(source, R.id.tv_user_tuijian, "field 'tvUserTuijian'", TextView.class);
        // The last clickable binding; its view is held in view2131297298 so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.ll_user_tuijian, "field 'llUserTuijian' and method 'onClick'");
        target.llUserTuijian = Utils.castView(view, R.id.ll_user_tuijian, "field 'llUserTuijian'", LinearLayout.class);
        view2131297298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UserCenterFragment target = this.target;
        // Fails fast on a second call, because the view fields below are already null and clearing
        // their listeners again would throw a NullPointerException instead.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so the object already reads as unbound if anything later
        // in this method throws.
        this.target = null;

        // Afterwards each of these fragment fields reads null, so fragment code that touches them
        // after unbind gets null rather than a view from the old hierarchy.
        target.mRecyclerView = null;
        target.flRecycle = null;
        target.scrollview = null;
        target.icUserLogin = null;
        target.llUserLoginZhouZhuanYi = null;
        target.icUserCenterList = null;
        target.llUsercenterDaifu = null;
        target.llUsercenterJinxing = null;
        target.llUsercenterQuanbu = null;
        target.llUserLogininfo = null;
        target.tvUsercenterName = null;
        target.tvUsercenterXinYongFen = null;
        target.tvUsercenterInfo = null;
        target.ivUsercenterHeader = null;
        target.ivZhouzhuanNew = null;
        target.llUserZhouzhuanyi = null;
        target.llUserMoneypage = null;
        target.llUserTuku = null;
        target.llUserShoucang = null;
        target.llUserYouhui = null;
        target.llUserHelp = null;
        target.llUserFankui = null;
        target.llUserSetting = null;
        target.viewUserZhouzhuanyi = null;
        target.tvZhuanzhuanyiTiqian = null;
        target.tvUsercenterZhoudaihuan = null;
        target.tvUsercenterDaihuantv = null;
        target.tvUsercenterYuedaihuan = null;
        target.tvUsercenterYue = null;
        target.tvUserTuijian = null;
        target.llUserTuijian = null;

        // Each anonymous listener captures the fragment, so setting the listener to null removes
        // the last reference these views hold back to it; the field is then nulled so this object
        // lets go of the view too.
        view2131296935.setOnClickListener(null);
        view2131296935 = null;
        view2131297293.setOnClickListener(null);
        view2131297293 = null;
        view2131297302.setOnClickListener(null);
        view2131297302 = null;
        view2131297303.setOnClickListener(null);
        view2131297303 = null;
        view2131297304.setOnClickListener(null);
        view2131297304 = null;
        view2131298579.setOnClickListener(null);
        view2131298579 = null;
        view2131297301.setOnClickListener(null);
        view2131297301 = null;
        view2131297295.setOnClickListener(null);
        view2131297295 = null;
        view2131297299.setOnClickListener(null);
        view2131297299 = null;
        view2131297297.setOnClickListener(null);
        view2131297297 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297292.setOnClickListener(null);
        view2131297292 = null;
        view2131297291.setOnClickListener(null);
        view2131297291 = null;
        view2131297296.setOnClickListener(null);
        view2131297296 = null;
        view2131297298.setOnClickListener(null);
        // After this line the binding holds no views and no fragment.
        view2131297298 = null;
    }
}
