package com.telvolor.sqdby.model;

import java.util.List;

/**
 * The shopping cart, grouped by shop.
 */
public class ShoppingCartBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<ShopsBean> Shops;

        public static class ShopsBean {

            public String ShopName;
            public List<ShoppingCartsBean> ShoppingCarts;
            public boolean isShopAll;

            public static class ShoppingCartsBean {

                public int SCID;
                public int ProductId;
                public String ProductName;
                public String ProductPrice;
                public String SpecificationsName;
                public String ProductIimages;
                public int Quantity;
                public int ProductStock;
                public int ProductState;
                public boolean IsCreateOrder;
                public boolean IsDelivery;
            }
        }
    }
}
