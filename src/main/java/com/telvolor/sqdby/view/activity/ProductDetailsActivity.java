/*
 * Shows the detail screen for a product or a service, chosen by the TypeCode extra, and handles
 * buying it. initParams reads the intent extras and sets the labels. initData asks the presenter
 * for product details (request code 1) or service details (code 2), and onResult fills the banner,
 * texts, HTML description and recommendation list from the reply. Buy-now opens an order screen
 * directly for TypeCode 4; otherwise it opens a bottom popup, where onClick changes the quantity
 * within the stock and then adds to the cart (code 3) or opens service order confirmation.
 * productDetailsBean, serviceDetailsBean, stock and quantity carry state between these steps, so
 * the popup shows values only after a details reply has been stored.
 */
package com.telvolor.sqdby.view.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.telvolor.sqdby.R;
import com.telvolor.sqdby.presenter.DetailsPresenter;
import com.telvolor.sqdby.base.BaseActivity;
import com.telvolor.sqdby.model.AddShoppingBean;
import com.telvolor.sqdby.model.ProductDetailsBean;
import com.telvolor.sqdby.model.ServiceDetailsBean;
import com.telvolor.sqdby.utlis.RoundImageView;
import com.telvolor.sqdby.utlis.DeviceUtils;
import com.telvolor.sqdby.utlis.BannerImageLoader;
import com.telvolor.sqdby.utlis.JsonUtils;
import com.telvolor.sqdby.utlis.SpUtils;
import com.telvolor.sqdby.utlis.ToastUtils;
import com.telvolor.sqdby.view.callback.ResultListener;
import com.telvolor.sqdby.view.adapater.ProductDetailsAdapter;
import com.telvolor.sqdby.view.adapater.ServiceDetailsAdapter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Receives presenter replies through ResultListener.onResult, keyed by request code. Uses
 * View.OnClickListener for the buttons inside the purchase popup, while page buttons go through
 * onViewClicked.
 */
public class ProductDetailsActivity extends BaseActivity<DetailsPresenter, Object> implements View.OnClickListener, ResultListener<Object> {

    @BindView(R.id.share_it)
    RelativeLayout shareIt;
    @BindView(R.id.detailsBanner)
    Banner detailsBanner;
    @BindView(R.id.productDetails)
    TextView productDetails;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.unit)
    TextView unit;
    @BindView(R.id.Original_price)
    TextView oReginaPrice;
    @BindView(R.id.dataList_rv)
    RecyclerView dataListRv;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.title_name)
    TextView titleName;
    /**
     * Read from the ModuleType extra (0 if absent) and passed on to the product recommendation
     * adapter and to the add-to-cart request.
     */
    protected int ModuleType;
    protected TextView popupPrice, popupSpecification, popupNumber, popupInStock;
    protected TextView mjText;
    protected ImageView mjImage;
    protected TextView sellerText;
    protected TextView addCartText;
    protected ImageView sellerPhoneImage;
    /**
     * Selects the screen flavour: 2 is a service, 4 is a product bought straight through an order
     * screen, and any other value is a product added to the cart.
     */
    protected int typeCode;
    protected RoundImageView productCaterGory;
    protected PopupWindow popupWindow;
    protected ProductDetailsBean productDetailsBean;
    /**
     * Starts at 1 and is never reset when a new popup opens, so reopening the popup shows the last
     * chosen count.
     */
    protected int quantity = 1;
    private int productId;
    private ServiceDetailsBean serviceDetailsBean;
    /**
     * Copied from the details reply each time the popup opens; onClick uses it as the upper bound
     * for the quantity.
     */
    private int stock;
    private ArrayList<String> pictureUrls;

    @Override
    protected void initParams(Bundle savedInstanceState) {
        shareIt.setVisibility(View.VISIBLE);
        detailsBanner.setBannerStyle(2);
        detailsBanner.setIndicatorGravity(7);
        // setFlags replaces all of the paint's flags, so anti-aliasing is set again together with
        // the strike-through for the market price.
        oReginaPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        pictureUrls = new ArrayList<>();
        mjImage = findViewById(R.id.mj_image);
        mjText = findViewById(R.id.mj_text);
        sellerPhoneImage = findViewById(R.id.sellerPhone_im);
        sellerText = findViewById(R.id.sellerText_tv);
        addCartText = findViewById(R.id.addCart);
        // Defaults to 0 when the extra is missing; when typeCode is 2 the same value is sent as
        // the ServiceID.
        productId = getIntent().getIntExtra("ProductID", 0);
        typeCode = getIntent().getIntExtra("TypeCode", 0);
        ModuleType = getIntent().getIntExtra("ModuleType", 0);
        // Only typeCode 2 gets the service title; 1, 4 and every other value fall back to the
        // product title.
        if (typeCode == 1) {
            titleName.setText("商品详情");
        } else if (typeCode == 2) {
            titleName.setText("服务详情");
        } else {
            titleName.setText("商品详情");
        }
        // For typeCode 4 the bottom bar offers seller contact and order-now, and the evaluation
        // block and data list are hidden.
        if (typeCode == 4) {
            mjImage.setImageResource(R.drawable.maijai);
            mjText.setText(R.string.seller);
            sellerPhoneImage.setImageResource(R.drawable.lianximaijia);
            sellerText.setText(R.string.contact_seller);
            addCartText.setText(R.string.order_now);
            findViewById(R.id.pingJia).setVisibility(View.GONE);
            dataListRv.setVisibility(View.GONE);
        } else if (typeCode == 2) {
            mjImage.setImageResource(R.drawable.maijai);
            mjText.setText(R.string.seller);
            sellerPhoneImage.setImageResource(R.drawable.lianximaijia);
            sellerText.setText(R.string.contact_seller);
            addCartText.setText(R.string.buy_now);
        } else {
            mjImage.setImageResource(R.drawable.gouwuche_icon);
            mjText.setText("购物车");
            sellerPhoneImage.setImageResource(R.drawable.dianou_icon);
            sellerText.setText("店铺");
            addCartText.setText(R.string.add_shoppingCart);
        }
    }

    @Override
    protected void initData() {
        // Every typeCode except 2 loads product details. The request codes 1 and 2 come back as
        // the type argument of onResult.
        if (typeCode != 2) {
            Map<String, Object> params = new HashMap<>(16);
            params.put("ProductID", productId);
            presenter.requestProductDetails(JsonUtils.toJson(params), 1);
        } else {
            Map<String, Object> params = new HashMap<>(16);
            params.put("ServiceID", productId);
            presenter.requestServiceDetails(JsonUtils.toJson(params), 2);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_productdetails;
    }

    @Override
    protected void initPresenter() {
        this.presenter = new DetailsPresenter();
    }

    /**
     * type 1 and 2 carry details replies from initData; type 3 carries the add-to-cart reply sent
     * from onClick.
     */
    @Override
    public void onResult(Object data, int type) {
        if (type == 1) {
            this.productDetailsBean = (ProductDetailsBean) data;
            // Any Result other than "1" leaves the screen unfilled, although productDetailsBean is
            // still stored.
            if (productDetailsBean.Result.equals("1")) {
                if (productDetailsBean.Data.ProductPictures != null) {
                    // Setting a new image loader and image list and calling start rebuilds the
                    // banner, so a repeated reply replaces the pictures.
                    detailsBanner.setImageLoader(new BannerImageLoader()).setImages(productDetailsBean.Data.ProductPictures).start();
                }
                productDetails.setText(productDetailsBean.Data.ProductName);
                productPrice.setText(productDetailsBean.Data.ProductPrice);
                oReginaPrice.setText(productDetailsBean.Data.MarketPrice);
                unit.setText(productDetailsBean.Data.SpecificationsName);
                // With a null base URL the description is rendered as plain HTML text, with no
                // origin for relative links.
                webView.loadDataWithBaseURL(null, productDetailsBean.Data.ProductDesc, "text/html", "utf-8", null);
                recommendRv.setLayoutManager(new LinearLayoutManager(this));
                recommendRv.setAdapter(new ProductDetailsAdapter(R.layout.productcategory_itme, productDetailsBean.Data.TJProductList.Records, this, typeCode, ModuleType));
            }
        }
        if (type == 2) {
            this.serviceDetailsBean = (ServiceDetailsBean) data;
            // A service reply without Data stops here, so none of the service views change.
            if (serviceDetailsBean.Data == null) {
                return;
            }

            if (serviceDetailsBean.Data.ServicePictures != null) {
                detailsBanner.setImageLoader(new BannerImageLoader()).setImages(serviceDetailsBean.Data.ServicePictures).start();
            }
            productDetails.setText(serviceDetailsBean.Data.ServiceName);
            productPrice.setText(serviceDetailsBean.Data.ServicePrice);
            oReginaPrice.setText(serviceDetailsBean.Data.MarketPrice);
            unit.setText(serviceDetailsBean.Data.SpecificationsName);
            webView.loadDataWithBaseURL(null, serviceDetailsBean.Data.ServiceDesc, "text/html", "utf-8", null);
            recommendRv.setLayoutManager(new LinearLayoutManager(this));
            // Needs TJServiceList in the reply to build the recommendation list, just as the
            // product branch needs TJProductList.
            recommendRv.setAdapter(new ServiceDetailsAdapter(R.layout.productcategory_itme, serviceDetailsBean.Data.TJServiceList.Records, this, typeCode));
        }
        // The reply's message is shown whatever the Result. The popup is dismissed only when Result
        // is "1", so a refused quantity can be changed and sent again.
        if (type == 3) {
            AddShoppingBean addBean = (AddShoppingBean) data;
            if (addBean.Result.equals("1")) {
                ToastUtils.showToast(this, addBean.Message);
                popupWindow.dismiss();
            } else {
                ToastUtils.showToast(this, addBean.Message);
            }
        }
    }

    /**
     * Handles page-level buttons bound to the layout; each click is forwarded here from the view
     * binding.
     */
    @OnClick({R.id.return_button, R.id.allEvaluation_ll, R.id.seller, R.id.share_it
            , R.id.contact_seller, R.id.buy_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_it:
                ToastUtils.showToast(this, "点击了分享");
                break;
            case R.id.return_button:
                finish();
                break;
            case R.id.allEvaluation_ll:
                ToastUtils.showToast(this, "点击跳转更多评论");

                break;
            case R.id.seller:
                // Only the default product flavour leads anywhere from the seller button; for
                // typeCode 2 and 4 the tap does nothing.
                if (typeCode == 4) {
                } else if (typeCode == 2) {
                } else {
                    ToastUtils.startActivity(this, ShoppingActivity.class);
                }
                break;
            case R.id.contact_seller:
                ToastUtils.showToast(this, "联系卖家");

                break;
            case R.id.buy_now:
                // A stored UserID of 0 (the default) is treated as logged out and sends the user
                // to LoginActivity instead.
                int UserID = (int) SpUtils.get(this, "UserID", 0);
                if (UserID != 0) {
                    if (typeCode == 4) {
                        // Until a product reply with Data has arrived, the tap is ignored instead
                        // of opening the order screen.
                        if (productDetailsBean == null || productDetailsBean.Data == null) {
                            break;
                        }
                        startActivity(new Intent(this, SecondOrderActivity.class)
                                .putExtra("SellerName", productDetailsBean.Data.SellerName)
                                .putExtra("UserID", productDetailsBean.Data.UserID)
                                .putExtra("ProductId", productDetailsBean.Data.ProductId)
                                .putExtra("ProductPrice", productDetailsBean.Data.ProductPrice)
                                .putExtra("DistributionFee", productDetailsBean.Data.DistributionFee)
                                .putExtra("ProductName", productDetailsBean.Data.ProductName)
                                .putExtra("ProductImages", productDetailsBean.Data.ProductIimages)
                                .putExtra("SpecificationsName", productDetailsBean.Data.SpecificationsName));
                    } else {
                        if (typeCode == 2) {
                            // A new popup and view set is inflated on every tap, and the popup
                            // fields are pointed at its views.
                            View inflate = LayoutInflater.from(this).inflate(R.layout.product_pop, null, false);
                            productCaterGory = inflate.findViewById(R.id.productCater_gory);
                            popupPrice = inflate.findViewById(R.id.price);
                            popupSpecification = inflate.findViewById(R.id.nit);
                            popupNumber = inflate.findViewById(R.id.number);
                            popupInStock = inflate.findViewById(R.id.in_stockCunt);
                            inflate.findViewById(R.id.less).setOnClickListener(this);
                            inflate.findViewById(R.id.add).setOnClickListener(this);
                            ((TextView) inflate.findViewById(R.id.addShoppingCart)).setText("立即下单");
                            // For services the confirm button is relabelled, and onClick opens
                            // service order confirmation instead of adding to the cart.
                            inflate.findViewById(R.id.addShoppingCart).setOnClickListener(this);
                            // The popup is not focusable; its buttons are wired to this activity's
                            // onClick.
                            popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
                            if (serviceDetailsBean.Data != null) {
                                Glide.with(this)
                                        .load(serviceDetailsBean.Data.ServiceIimages)
                                        .into(productCaterGory);

                                popupPrice.setText(serviceDetailsBean.Data.ServicePrice);
                                popupSpecification.setText(serviceDetailsBean.Data.SpecificationsName);
                                popupNumber.setText(quantity + "");
                                // The service's stock becomes the limit for the add button.
                                stock = serviceDetailsBean.Data.ServiceStock;
                                popupInStock.setText(stock+"");
                            }

                            //设置pop背景颜色
                            ColorDrawable dw = new ColorDrawable(0x00000000);
                            // Combined with setOutsideTouchable below, having a background lets a
                            // tap outside the popup dismiss it, which triggers the dim-restoring
                            // listener.
                            popupWindow.setBackgroundDrawable(dw);
                            // dim the window behind the popup, restored on dismiss
                            final WindowManager.LayoutParams params = getWindow()
                                    .getAttributes();
                            params.alpha = 0.4f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);
                            // Runs on every dismissal, whether by an outside tap or after a
                            // successful cart reply in onResult, and sets the alpha back to 1.
                            popupWindow.setOnDismissListener(() -> {
                                WindowManager.LayoutParams params1 = getWindow()
                                        .getAttributes();
                                params1.alpha = 1f;
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getWindow().setAttributes(params1);
                            });
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                        } else {
                            // The product branch for every typeCode except 2 and 4; the popup's
                            // confirm button keeps its layout label.
                            View inflate = LayoutInflater.from(this).inflate(R.layout.product_pop, null, false);
                            productCaterGory = inflate.findViewById(R.id.productCater_gory);
                            popupPrice = inflate.findViewById(R.id.price);
                            popupSpecification = inflate.findViewById(R.id.nit);
                            popupNumber = inflate.findViewById(R.id.number);
                            popupInStock = inflate.findViewById(R.id.in_stockCunt);
                            inflate.findViewById(R.id.less).setOnClickListener(this);
                            inflate.findViewById(R.id.add).setOnClickListener(this);
                            inflate.findViewById(R.id.addShoppingCart).setOnClickListener(this);
                            popupWindow = new PopupWindow(inflate, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, false);
                            // Filled only once a type-1 response has set productDetailsBean with
                            // Data.
                            if (productDetailsBean != null && productDetailsBean.Data != null) {
                                Glide.with(this)
                                        .load(productDetailsBean.Data.ProductIimages)
                                        .into(productCaterGory);
                                popupPrice.setText(productDetailsBean.Data.ProductPrice);
                                popupSpecification.setText(productDetailsBean.Data.SpecificationsName);
                                popupNumber.setText(quantity + "");
                                // Product stock is the limit for the add button.
                                stock = productDetailsBean.Data.ProductStock;
                                popupInStock.setText(stock+"");
                            }

                            //设置pop背景颜色
                            ColorDrawable dw = new ColorDrawable(0x00000000);
                            popupWindow.setBackgroundDrawable(dw);
                            // dim the window behind the popup, restored on dismiss
                            final WindowManager.LayoutParams params = getWindow()
                                    .getAttributes();
                            params.alpha = 0.4f;
                            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                            getWindow().setAttributes(params);
                            popupWindow.setOnDismissListener(() -> {
                                WindowManager.LayoutParams params1 = getWindow()
                                        .getAttributes();
                                params1.alpha = 1f;
                                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                                getWindow().setAttributes(params1);
                            });
                            popupWindow.setOutsideTouchable(true);
                            popupWindow.showAtLocation(inflate, Gravity.BOTTOM, 0, 0);
                        }
                    }
                } else {
                    ToastUtils.startActivity(this, LoginActivity.class);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Handles the popup's buttons: minus, plus and confirm.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.less:
                // The count never drops below 1: at quantity 1, minus leaves it at 1; at 3, it
                // becomes 2.
                if (quantity <= 1) {
                    quantity = 1;
                    popupNumber.setText(quantity + "");
                } else {
                    quantity--;
                    popupNumber.setText(quantity + "");
                }
                break;
            case R.id.add:
                // With stock 3, a quantity of 3 only shows the limit toast. If stock is 0, every
                // tap on plus shows the toast while the quantity stays 1.
                if (quantity >= stock) {
                    ToastUtils.showToast(this, "收手吧土豪，仅有的库存都让您买完了");
                } else {
                    quantity++;
                    popupNumber.setText(quantity + "");

                }
                break;
            case R.id.addShoppingCart:
                // Only typeCode 1 sends a cart request. For other product flavours that reach this
                // popup, the confirm button does nothing here.
                if (typeCode == 1) {
                    Map<String, Object> params = new HashMap<>(16);
                    // The user ID and GPS coordinates come from shared preferences, with 0 and
                    // empty strings as defaults.
                    params.put("UserId", SpUtils.get(this, "UserID", 0));
                    params.put("ProductId", productId);
                    params.put("ShopUserId", productDetailsBean.Data.shopUserID);
                    params.put("ModuleId", productDetailsBean.Data.ModuleID);
                    params.put("ModuleType", ModuleType);
                    params.put("ProductPrice", productDetailsBean.Data.ProductPrice);
                    params.put("Quantity", quantity);
                    params.put("MiniNum", productDetailsBean.Data.MiniNum);
                    params.put("UUID", DeviceUtils.getUUID());
                    params.put("GPSLat", SpUtils.get(this, "gpsLat", ""));
                    params.put("GPSLng", SpUtils.get(this, "gpsLng", ""));
                    // The reply comes back in onResult as type 3, which closes the popup on
                    // success.
                    presenter.addToCart(JsonUtils.toJson(params), 3);
                }
                if (typeCode == 2) {
                    // Passes the chosen quantity and the service's ID to the order confirmation
                    // screen; the popup stays open underneath.
                    startActivity(new Intent(this, ServiceConfirmOrderActivity.class).putExtra("productCunt", quantity)
                    .putExtra("ServiceId",serviceDetailsBean.Data.ServiceId));
                }

                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
