/*
 * Holds typed handles for eighteen views of R.layout.fragment_hdcp, along with static factories
 * that inflate that layout or bind a view already built from it. The handles include two Buttons,
 * several TextViews and ImageViews, two ImageButtons, two LinearLayouts, a RelativeLayout, a
 * ScrollView and two fields typed only as View. Overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated overloads, which give the
 * layout id to ViewDataBinding. All handles are final and filled once by the protected
 * constructor.
 */
package jp.co.fennevo.reserve.score.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.fennevo.reserve.score.R;

public abstract class FragmentHdcpBinding extends ViewDataBinding {

    @NonNull
    public final Button analysisHdcpAmaBtn;

    @NonNull
    public final Button analysisHdcpLoginBtn;

    @NonNull
    public final TextView analysisHdcpNoneTextview;

    @NonNull
    public final TextView analysisHdcpTextview;

    /**
     * Typed as plain View, so callers must cast it themselves before using any subclass methods.
     */
    @NonNull
    public final View gallerySlideLayout1;

    /**
     * Also a plain View; the same casting applies as for gallerySlideLayout1.
     */
    @NonNull
    public final View gallerySlideLayout2;

    @NonNull
    public final ImageView gdoama;

    @NonNull
    public final TextView hdcpLastRoundDate;

    @NonNull
    public final TextView hdcpTotalScore;

    @NonNull
    public final ImageView imageViewHelp;

    @NonNull
    public final ImageButton imvLeft;

    @NonNull
    public final ImageButton imvRight;

    @NonNull
    public final LinearLayout layoutAmaBelow;

    @NonNull
    public final LinearLayout linearScoreBestWorst;

    @NonNull
    public final ImageView notificationBanner;

    @NonNull
    public final RelativeLayout parentChart;

    @NonNull
    public final ScrollView scrollViewHDCP;

    @NonNull
    public final TextView textViewHDCPHelp;

    /**
     * A subclass must pass all eighteen views in exactly this parameter order. Swapping two
     * arguments of the same type, such as imvLeft and imvRight or the several TextViews, still
     * compiles but stores them in the wrong fields.
     */
    protected FragmentHdcpBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  Button analysisHdcpAmaBtn, Button analysisHdcpLoginBtn, TextView analysisHdcpNoneTextview,
                                  TextView analysisHdcpTextview, View gallerySlideLayout1, View gallerySlideLayout2, ImageView gdoama,
                                  TextView hdcpLastRoundDate, TextView hdcpTotalScore, ImageView imageViewHelp, ImageButton imvLeft,
                                  ImageButton imvRight, LinearLayout layoutAmaBelow, LinearLayout linearScoreBestWorst,
                                  ImageView notificationBanner, RelativeLayout parentChart, ScrollView scrollViewHDCP, TextView textViewHDCPHelp) {
        super(_bindingComponent, _root, _localFieldCount);
        this.analysisHdcpAmaBtn = analysisHdcpAmaBtn;
        this.analysisHdcpLoginBtn = analysisHdcpLoginBtn;
        this.analysisHdcpNoneTextview = analysisHdcpNoneTextview;
        this.analysisHdcpTextview = analysisHdcpTextview;
        this.gallerySlideLayout1 = gallerySlideLayout1;
        this.gallerySlideLayout2 = gallerySlideLayout2;
        this.gdoama = gdoama;
        this.hdcpLastRoundDate = hdcpLastRoundDate;
        this.hdcpTotalScore = hdcpTotalScore;
        this.imageViewHelp = imageViewHelp;
        this.imvLeft = imvLeft;
        this.imvRight = imvRight;
        this.layoutAmaBelow = layoutAmaBelow;
        this.linearScoreBestWorst = linearScoreBestWorst;
        this.notificationBanner = notificationBanner;
        this.parentChart = parentChart;
        this.scrollViewHDCP = scrollViewHDCP;
        this.textViewHDCPHelp = textViewHDCPHelp;
    }

    @NonNull
    public static FragmentHdcpBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot) {
        // Goes through the deprecated four-argument overload with the default component filled in.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHdcpBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated tree is added to root. Otherwise a non-null root
        // only provides layout parameters.
        return ViewDataBinding.<FragmentHdcpBinding>inflateInternal(inflater, R.layout.fragment_hdcp, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHdcpBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHdcpBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Null parent and false: the root comes back detached and without parent layout
        // parameters.
        return ViewDataBinding.<FragmentHdcpBinding>inflateInternal(inflater, R.layout.fragment_hdcp, null, false, component);
    }

    public static FragmentHdcpBinding bind(@NonNull View view) {
        // Uses the default component and delegates to the deprecated bind overload.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHdcpBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from R.layout.fragment_hdcp, so that the
        // library's binding for it is of this type.
        return (FragmentHdcpBinding)bind(component, view, R.layout.fragment_hdcp);
    }
}
