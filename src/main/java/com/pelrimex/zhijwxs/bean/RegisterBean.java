/*
 * Holds a register response: an int code and paramvalue plus a ResultBean, which nests a
 * RegisterValueBean and a ConfigDTO. Every level implements Serializable, so the whole tree can go
 * through Java serialization; adding a nested type that does not would make serializing throw
 * NotSerializableException. Each field is reached only through its getter and setter.
 */
package com.pelrimex.zhijwxs.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared at any level, so the runtime derives one from each class's
 * fields; changing a field breaks reading earlier serialized copies.
 */
public class RegisterBean implements Serializable {

    private int code;
    private int paramvalue;
    /**
     * Null until set, so reading the config means checking getResult() and then getConfig() for
     * null, as in getResult().getConfig().getIsOpenRealName().
     */
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public int getParamvalue() {
        return paramvalue;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setParamvalue(int paramvalue) {
        this.paramvalue = paramvalue;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private int adMonitor;
        /**
         * ishuawei and isw are ints, so any int value is accepted here, not just 0 and 1.
         */
        private int ishuawei;
        private int isw;
        /**
         * material_id is a String while material_sequence is an int, so they default differently:
         * null and 0.
         */
        private String material_id;
        private int material_sequence;
        /**
         * ResultBean.reportStatus and RegisterValueBean.reportStatus are separate fields, and
         * setting one leaves the other unchanged.
         */
        private int reportStatus;
        /**
         * Both nested objects start null and are filled only through their setters.
         */
        private RegisterValueBean registerValue;
        private ConfigDTO config;

        public int getAdMonitor() {
            return adMonitor;
        }

        public ConfigDTO getConfig() {
            return config;
        }

        public int getIshuawei() {
            return ishuawei;
        }

        public int getIsw() {
            return isw;
        }

        public String getMaterial_id() {
            return material_id;
        }

        public int getMaterial_sequence() {
            return material_sequence;
        }

        public RegisterValueBean getRegisterValue() {
            return registerValue;
        }

        public int getReportStatus() {
            return reportStatus;
        }

        public void setAdMonitor(int adMonitor) {
            this.adMonitor = adMonitor;
        }

        public void setConfig(ConfigDTO config) {
            this.config = config;
        }

        public void setIshuawei(int ishuawei) {
            this.ishuawei = ishuawei;
        }

        public void setIsw(int isw) {
            this.isw = isw;
        }

        public void setMaterial_id(String material_id) {
            this.material_id = material_id;
        }

        public void setMaterial_sequence(int material_sequence) {
            this.material_sequence = material_sequence;
        }

        public void setRegisterValue(RegisterValueBean registerValue) {
            this.registerValue = registerValue;
        }

        public void setReportStatus(int reportStatus) {
            this.reportStatus = reportStatus;
        }

        /**
         * Its two Strings default to null and its six ints to 0, so an absent flag reads as 0.
         */
        public static class RegisterValueBean implements Serializable {

            /**
             * acs_reg_time is kept as a String, so any time arithmetic needs parsing first.
             */
            private String acs_reg_time;
            private String acs_userid;
            private int activeTestId;
            private int aliyun_risk;
            private int is_old_user;
            private int is_rep_api;
            private int reportStatus;
            private int testFlag;

            public String getAcs_reg_time() {
                return acs_reg_time;
            }

            public String getAcs_userid() {
                return acs_userid;
            }

            public int getActiveTestId() {
                return activeTestId;
            }

            public int getAliyun_risk() {
                return aliyun_risk;
            }

            public int getIs_old_user() {
                return is_old_user;
            }

            public int getIs_rep_api() {
                return is_rep_api;
            }

            public int getReportStatus() {
                return reportStatus;
            }

            public int getTestFlag() {
                return testFlag;
            }

            public void setAcs_reg_time(String acs_reg_time) {
                this.acs_reg_time = acs_reg_time;
            }

            public void setAcs_userid(String acs_userid) {
                this.acs_userid = acs_userid;
            }

            public void setActiveTestId(int activeTestId) {
                this.activeTestId = activeTestId;
            }

            public void setAliyun_risk(int aliyun_risk) {
                this.aliyun_risk = aliyun_risk;
            }

            public void setIs_old_user(int is_old_user) {
                this.is_old_user = is_old_user;
            }

            public void setIs_rep_api(int is_rep_api) {
                this.is_rep_api = is_rep_api;
            }

            public void setReportStatus(int reportStatus) {
                this.reportStatus = reportStatus;
            }

            public void setTestFlag(int testFlag) {
                this.testFlag = testFlag;
            }
        }

        /**
         * Holds one int flag; if the config is absent, callers get null from getConfig rather than
         * a default ConfigDTO.
         */
        public static class ConfigDTO implements Serializable {

            private int isOpenRealName;

            public int getIsOpenRealName() {
                return isOpenRealName;
            }

            public void setIsOpenRealName(int isOpenRealName) {
                this.isOpenRealName = isOpenRealName;
            }
        }
    }
}
