package com.telvolor.sqdby.model;

/**
 * Totals of the shopping cart or of an order being confirmed.
 */
public class AllAmountBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public String TotalCount;
        public String DistributionFee;
        public String ReduceFreeShipping;
        public String ProductCount;
    }
}
