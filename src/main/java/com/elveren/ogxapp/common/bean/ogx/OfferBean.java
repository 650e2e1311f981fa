/*
 * Holds a response record and its two nested task records as plain mutable fields, set and read
 * through getters and setters that contain no logic. OfferBean carries top-level scalar fields
 * plus one reference each to an InstalltaskBean and a MaintaintaskBean, and either reference stays
 * null until a setter or a parser fills it. All three classes implement Serializable, so a whole
 * OfferBean can pass through Java serialization together with its nested beans. Two fields of
 * MaintaintaskBean use Gson's SerializedName, so their JSON keys come from the annotation rather
 * than from the field names.
 */
package com.elveren.ogxapp.common.bean.ogx;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets the object graph be written and restored with Java serialization.
 * Each nested bean must also be Serializable, or writing an OfferBean that references one fails
 * with NotSerializableException. No serialVersionUID is declared, so the JVM derives one from the
 * class shape. Adding, removing or retyping a field therefore changes that ID, and bytes written
 * before the change no longer read back.
 */
public class OfferBean implements Serializable{

    /**
     * The nested install record stays null when the parsed input has no "installtask" key, so
     * callers must check it before reading its fields. The maintaintask reference below behaves
     * the same way.
     */
    private InstalltaskBean installtask;
    /**
     * This is a primitive, so an absent key leaves it at 0 and there is no null case to test.
     * Gson's int reading fails on a fractional value such as 1.5, which makes the whole parse fail
     * rather than rounding.
     */
    private int code;
    private String msg;
    private int manhour;
    /**
     * Stored as text even where the input is numeric. Gson's String reading accepts a bare JSON
     * number, so "total": 12.5 arrives as the string "12.5", and any arithmetic needs an explicit
     * parse.
     */
    private String total;
    /**
     * These String fields are kept under their names as they stand. Without a SerializedName, Gson
     * under its default naming matches each one to the JSON key of the same spelling, so renaming
     * a field silently stops it from being filled.
     */
    private String youhui;
    private MaintaintaskBean maintaintask;
    private String mj;
    private String heigh;
    private String city;
    private String dayOrNight;
    private String thank;
    private String qibu;
    private String weixiudain;
    /**
     * This is a long at the top level. MaintaintaskBean maps the same JSON key "maintainTime" onto
     * its own maintainTimeX, so the two values are filled independently from different levels of
     * the JSON.
     */
    private long maintainTime;


    /**
     * Accessors only copy a field in or out. Nothing validates, trims or converts the value, so
     * whatever the parser or a caller stored is what comes back, null included for object-typed
     * fields.
     */
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getManhour() {
        return manhour;
    }

    public void setManhour(int manhour) {
        this.manhour = manhour;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getYouhui() {
        return youhui;
    }

    public void setYouhui(String youhui) {
        this.youhui = youhui;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDayOrNight() {
        return dayOrNight;
    }

    public void setDayOrNight(String dayOrNight) {
        this.dayOrNight = dayOrNight;
    }

    public String getHeigh() {
        return heigh;
    }

    public void setHeigh(String heigh) {
        this.heigh = heigh;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getThank() {
        return thank;
    }

    public void setThank(String thank) {
        this.thank = thank;
    }

    public String getMj() {
        return mj;
    }

    public void setMj(String mj) {
        this.mj = mj;
    }


    public String getQibu() {
        return qibu;
    }

    public void setQibu(String qibu) {
        this.qibu = qibu;
    }

    public String getWeixiudain() {
        return weixiudain;
    }

    public void setWeixiudain(String weixiudain) {
        this.weixiudain = weixiudain;
    }

    /**
     * This returns the outer maintainTime. A value read into the nested maintain task is reached
     * through getMaintaintask().getMaintainTimeX() instead.
     */
    public long getMaintainTime() {
        return maintainTime;
    }

    public void setMaintainTime(long maintainTime) {
        this.maintainTime = maintainTime;
    }

    /**
     * The getter hands back the same nested instance that the bean holds. A caller that changes
     * fields on the result therefore changes this OfferBean's content.
     */
    public InstalltaskBean getInstalltask() {
        return installtask;
    }

    public void setInstalltask(InstalltaskBean installtask) {
        this.installtask = installtask;
    }

    public MaintaintaskBean getMaintaintask() {
        return maintaintask;
    }

    public void setMaintaintask(MaintaintaskBean maintaintask) {
        this.maintaintask = maintaintask;
    }

    /**
     * A static nested class, so it can be created and parsed without an enclosing OfferBean
     * instance. It needs that independence to be built reflectively by a parser and to be
     * Java-serialized on its own.
     */
    public static class InstalltaskBean implements Serializable{

        /**
         * Fields typed Object take whatever JSON value Gson finds under the key. A number becomes
         * a Double, so an id of 42 reads back as 42.0 and a cast to Integer throws
         * ClassCastException. Objects become maps, arrays become lists, and an absent key leaves
         * null.
         */
        private Object id;
        private Object order_id;
        private Object releaseTime;
        private Object predictTime;
        private Object startTime;
        /**
         * Primitive ints here default to 0 when the key is absent, so a 0 cannot be told apart
         * from a missing value.
         */
        private int installType;
        private String address;
        private Object addressStr;
        private Object addressWrite;
        private Object customerName;
        private Object customerPhone;
        private Object expressId;
        private int installEvn;
        private int lightboxCount;
        /**
         * This is held as a raw string, not a parsed structure. Any JSON text inside it must be
         * parsed separately by whoever reads it, and nothing ties its contents to lightboxCount.
         */
        private String lightboxJson;
        /**
         * These are double, so fractional input such as 3.5 is kept here. The int-typed heigher in
         * MaintaintaskBean would reject that same value.
         */
        private double area;
        private double heigher;
        /**
         * This per-task manhour is separate from OfferBean's top-level manhour. Parsing fills each
         * from its own level of the JSON, and no code here keeps the two in step.
         */
        private int manhour;
        private int dayornight;
        private Object installImgs;
        private Object installImgList;
        private Object installImgMap;
        private Object worker_finish_imgs;
        private Object worker_finish_imgList;
        private Object worker_finish_imgMap;
        private Object workerCount;
        private Object diaojiCount;
        private Object totleCount;
        private Object installCost;
        private Object taskType;
        private Object thanksCost;
        private Object merchant_id;
        private Object merchantRegPhone;
        private Object note;
        /**
         * This is a String city for the install task. It is read from this object's own "city"
         * key, independent of OfferBean.city.
         */
        private String city;
        private Object status;
        private Object merchantComStatus;
        private Object workerComStatus;
        private Object grade;
        private Object accessWorkerList;
        private Object accessCount;

        /**
         * Object-typed getters return the value in whatever runtime type parsing produced. Callers
         * should test with instanceof, for example Number for numeric ids, before converting.
         */
        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getOrder_id() {
            return order_id;
        }

        public void setOrder_id(Object order_id) {
            this.order_id = order_id;
        }

        public Object getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(Object releaseTime) {
            this.releaseTime = releaseTime;
        }

        public Object getPredictTime() {
            return predictTime;
        }

        public void setPredictTime(Object predictTime) {
            this.predictTime = predictTime;
        }

        public Object getStartTime() {
            return startTime;
        }

        public void setStartTime(Object startTime) {
            this.startTime = startTime;
        }

        public int getInstallType() {
            return installType;
        }

        public void setInstallType(int installType) {
            this.installType = installType;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public Object getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(Object addressStr) {
            this.addressStr = addressStr;
        }

        public Object getAddressWrite() {
            return addressWrite;
        }

        public void setAddressWrite(Object addressWrite) {
            this.addressWrite = addressWrite;
        }

        public Object getCustomerName() {
            return customerName;
        }

        public void setCustomerName(Object customerName) {
            this.customerName = customerName;
        }

        public Object getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(Object customerPhone) {
            this.customerPhone = customerPhone;
        }

        public Object getExpressId() {
            return expressId;
        }

        public void setExpressId(Object expressId) {
            this.expressId = expressId;
        }

        public int getInstallEvn() {
            return installEvn;
        }

        public void setInstallEvn(int installEvn) {
            this.installEvn = installEvn;
        }

        public int getLightboxCount() {
            return lightboxCount;
        }

        public void setLightboxCount(int lightboxCount) {
            this.lightboxCount = lightboxCount;
        }

        public String getLightboxJson() {
            return lightboxJson;
        }

        public void setLightboxJson(String lightboxJson) {
            this.lightboxJson = lightboxJson;
        }

        public double getArea() {
            return area;
        }

        public void setArea(double area) {
            this.area = area;
        }

        public double getHeigher() {
            return heigher;
        }

        public void setHeigher(double heigher) {
            this.heigher = heigher;
        }

        public int getManhour() {
            return manhour;
        }

        public void setManhour(int manhour) {
            this.manhour = manhour;
        }

        /**
         * The name is in lowercase, so under Gson's default naming the JSON key must be
         * "dayornight", not the "dayOrNight" that the outer class uses.
         */
        public int getDayornight() {
            return dayornight;
        }

        public void setDayornight(int dayornight) {
            this.dayornight = dayornight;
        }

        public Object getInstallImgs() {
            return installImgs;
        }

        public void setInstallImgs(Object installImgs) {
            this.installImgs = installImgs;
        }

        public Object getInstallImgList() {
            return installImgList;
        }

        public void setInstallImgList(Object installImgList) {
            this.installImgList = installImgList;
        }

        public Object getInstallImgMap() {
            return installImgMap;
        }

        public void setInstallImgMap(Object installImgMap) {
            this.installImgMap = installImgMap;
        }

        public Object getWorker_finish_imgs() {
            return worker_finish_imgs;
        }

        public void setWorker_finish_imgs(Object worker_finish_imgs) {
            this.worker_finish_imgs = worker_finish_imgs;
        }

        public Object getWorker_finish_imgList() {
            return worker_finish_imgList;
        }

        public void setWorker_finish_imgList(Object worker_finish_imgList) {
            this.worker_finish_imgList = worker_finish_imgList;
        }

        public Object getWorker_finish_imgMap() {
            return worker_finish_imgMap;
        }

        public void setWorker_finish_imgMap(Object worker_finish_imgMap) {
            this.worker_finish_imgMap = worker_finish_imgMap;
        }

        public Object getWorkerCount() {
            return workerCount;
        }

        public void setWorkerCount(Object workerCount) {
            this.workerCount = workerCount;
        }

        public Object getDiaojiCount() {
            return diaojiCount;
        }

        public void setDiaojiCount(Object diaojiCount) {
            this.diaojiCount = diaojiCount;
        }

        public Object getTotleCount() {
            return totleCount;
        }

        public void setTotleCount(Object totleCount) {
            this.totleCount = totleCount;
        }

        public Object getInstallCost() {
            return installCost;
        }

        public void setInstallCost(Object installCost) {
            this.installCost = installCost;
        }

        public Object getTaskType() {
            return taskType;
        }

        public void setTaskType(Object taskType) {
            this.taskType = taskType;
        }

        public Object getThanksCost() {
            return thanksCost;
        }

        public void setThanksCost(Object thanksCost) {
            this.thanksCost = thanksCost;
        }

        public Object getMerchant_id() {
            return merchant_id;
        }

        public void setMerchant_id(Object merchant_id) {
            this.merchant_id = merchant_id;
        }

        public Object getMerchantRegPhone() {
            return merchantRegPhone;
        }

        public void setMerchantRegPhone(Object merchantRegPhone) {
            this.merchantRegPhone = merchantRegPhone;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getMerchantComStatus() {
            return merchantComStatus;
        }

        public void setMerchantComStatus(Object merchantComStatus) {
            this.merchantComStatus = merchantComStatus;
        }

        public Object getWorkerComStatus() {
            return workerComStatus;
        }

        public void setWorkerComStatus(Object workerComStatus) {
            this.workerComStatus = workerComStatus;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public Object getAccessWorkerList() {
            return accessWorkerList;
        }

        public void setAccessWorkerList(Object accessWorkerList) {
            this.accessWorkerList = accessWorkerList;
        }

        public Object getAccessCount() {
            return accessCount;
        }

        public void setAccessCount(Object accessCount) {
            this.accessCount = accessCount;
        }
    }

    /**
     * This class has the same static, Serializable layout as InstalltaskBean, but several
     * same-named fields differ in type. Here address is Object, heigher is int and thanksCost is
     * int, so identical JSON parses differently in the two classes.
     */
    public static class MaintaintaskBean implements Serializable{

        private Object id;

        private Object address;
        private Object addressStr;
        /**
         * The annotation binds the JSON key "city" to cityX. Renaming the Java field keeps parsing
         * working, but removing the annotation makes Gson look for a "cityX" key and leave this
         * field null.
         */
        @SerializedName(value = "city")
        private String cityX;
        private Object customerName;
        private Object customerPhone;
        private Object expressId;
        /**
         * An int, so a fractional height in the input makes Gson fail the parse, where
         * InstalltaskBean's double heigher would accept it.
         */
        private int heigher;
        private Object maintainCost;

        private int maintainCount;
        private int maintainEvn;
        private Object maintainImgs;
        private Object maintainMethod;
        /**
         * This maps the JSON key "maintainTime" onto maintainTimeX. Being a long, it reads 0 when
         * the key is absent, and a fractional number fails the parse as it does for int.
         */
        @SerializedName(value = "maintainTime")
        private long  maintainTimeX ;
        private Object maintainType;
        private Object merchantComStatus;
        private Object merchantRegPhone;
        private Object note;
        private Object problemType;
        private Object releaseTime;
        private Object status;
        private Object statusMerchant;
        private Object statusWorker;
        private Object taskType;
        /**
         * This is an int here, while InstalltaskBean keeps thanksCost as Object. An absent key
         * gives 0 in this class but null in the install record.
         */
        private int thanksCost;
        private Object workerComStatus;

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }



        public Object getReleaseTime() {
            return releaseTime;
        }

        public void setReleaseTime(Object releaseTime) {
            this.releaseTime = releaseTime;
        }

        public Object getAddress() {
            return address;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public Object getAddressStr() {
            return addressStr;
        }

        public void setAddressStr(Object addressStr) {
            this.addressStr = addressStr;
        }

        public Object getCustomerName() {
            return customerName;
        }

        public void setCustomerName(Object customerName) {
            this.customerName = customerName;
        }

        public Object getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(Object customerPhone) {
            this.customerPhone = customerPhone;
        }

        public Object getNote() {
            return note;
        }

        public void setNote(Object note) {
            this.note = note;
        }

        public Object getProblemType() {
            return problemType;
        }

        public void setProblemType(Object problemType) {
            this.problemType = problemType;
        }

        public Object getMaintainType() {
            return maintainType;
        }

        public void setMaintainType(Object maintainType) {
            this.maintainType = maintainType;
        }

        public Object getMaintainMethod() {
            return maintainMethod;
        }

        public void setMaintainMethod(Object maintainMethod) {
            this.maintainMethod = maintainMethod;
        }

        public int getMaintainEvn() {
            return maintainEvn;
        }

        public void setMaintainEvn(int maintainEvn) {
            this.maintainEvn = maintainEvn;
        }

        public int getMaintainCount() {
            return maintainCount;
        }

        public void setMaintainCount(int maintainCount) {
            this.maintainCount = maintainCount;
        }

        public int getHeigher() {
            return heigher;
        }

        public void setHeigher(int heigher) {
            this.heigher = heigher;
        }

        public Object getExpressId() {
            return expressId;
        }

        public void setExpressId(Object expressId) {
            this.expressId = expressId;
        }

        /**
         * The accessor names follow the Java field name maintainTimeX, not the JSON key. Code that
         * looks up the JSON name will not find a getMaintainTime method on this class.
         */
        public long getMaintainTimeX() {
            return maintainTimeX;
        }

        public void setMaintainTimeX(long maintainTimeX) {
            this.maintainTimeX = maintainTimeX;
        }

        public Object getMaintainImgs() {
            return maintainImgs;
        }

        public void setMaintainImgs(Object maintainImgs) {
            this.maintainImgs = maintainImgs;
        }

        public Object getMaintainCost() {
            return maintainCost;
        }

        public void setMaintainCost(Object maintainCost) {
            this.maintainCost = maintainCost;
        }

        public int getThanksCost() {
            return thanksCost;
        }

        public void setThanksCost(int thanksCost) {
            this.thanksCost = thanksCost;
        }

        public Object getTaskType() {
            return taskType;
        }

        public void setTaskType(Object taskType) {
            this.taskType = taskType;
        }

        public Object getStatusMerchant() {
            return statusMerchant;
        }

        public void setStatusMerchant(Object statusMerchant) {
            this.statusMerchant = statusMerchant;
        }

        public Object getStatusWorker() {
            return statusWorker;
        }

        public void setStatusWorker(Object statusWorker) {
            this.statusWorker = statusWorker;
        }

        /**
         * This returns the value parsed from the JSON key "city" through the SerializedName
         * mapping on cityX. It is null when the key is absent.
         */
        public String getCityX() {
            return cityX;
        }

        public void setCityX(String cityX) {
            this.cityX = cityX;
        }

        public Object getMerchantRegPhone() {
            return merchantRegPhone;
        }

        public void setMerchantRegPhone(Object merchantRegPhone) {
            this.merchantRegPhone = merchantRegPhone;
        }



        /**
         * The status fields stay Object, so a numeric status arrives as a Double such as 1.0.
         * Compare it through Number.intValue() rather than with equals against an Integer.
         */
        public Object getStatus() {
            return status;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public Object getMerchantComStatus() {
            return merchantComStatus;
        }

        public void setMerchantComStatus(Object merchantComStatus) {
            this.merchantComStatus = merchantComStatus;
        }

        /**
         * This is the last accessor pair. Like every other member of this class, it stores and
         * returns the field with no check, so the bean enforces no invariants of its own.
         */
        public Object getWorkerComStatus() {
            return workerComStatus;
        }

        public void setWorkerComStatus(Object workerComStatus) {
            this.workerComStatus = workerComStatus;
        }
    }
}
