package com.telvolor.sqdby.model;

import java.util.List;

/**
 * List of service refund requests.
 */
public class ServiceRefundBean {

    public String Result;
    public DataBean Data;

    public static class DataBean {

        public List<RecordsBean> Records;

        public static class RecordsBean {

            public int RecordId;
            public int OrderId;
            public String RefundsOrderSN;
            public int OrderState;
            public ServerBean Server;

            public static class ServerBean {

                public String ServiceName;
                public String ServicePrice;
                public String SpecificationsName;
                public String ServiceIimages;
                public int SeriveCount;
            }
        }
    }
}
