package com.telvolor.sqdby.model;

import java.util.List;

/**
 * Cart items grouped by shop, as shown on the order confirmation screen.
 */
public class AllProductSettlementBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public String TotalCount;
        public List<ShopsBean> Shops;

        public static class ShopsBean {

            public int ShopUserId;
            public String ShopName;
            public List<ShoppingCartsBean> ShoppingCarts;

            public static class ShoppingCartsBean {

                public String ProductName;
                public String ProductPrice;
                public String SpecificationsName;
                public String ProductIimages;
                public int Quantity;
                public String DistributionFee;
                public int DeliveryMode;
            }
        }
    }
}
