/*
 * Holds one analytics record as a flat set of mutable fields and turns it into a single positional
 * line. Callers fill fields through the setters, two of which write to fields with other names,
 * then call buildEncodedReport. That method reads 108 values through the getters in a fixed order,
 * joins them with '|' and hands the UTF-8 bytes of the result to a2.a. The private helpers only
 * normalise single values on the way in: boxed numbers that are null become empty text, and
 * selected strings lose any '|'. toString and describeExtraTimes give short text views of a few
 * fields and do not depend on the report.
 */
package app.ads.analysis;

import com.huawei.openalliance.ad.ppskit.utils.a1;
import com.huawei.openalliance.ad.ppskit.utils.a2;

import java.io.UnsupportedEncodingException;

public class AnalysisInfo {
    /**
     * Log tag used only in the catch block of buildEncodedReport.
     */
    private static final String TAG = "AnalysisInfo";

    /**
     * String keys whose value is the decimal number in their name. The sequence has gaps (there is
     * no KEY_10, KEY_40, KEY_41, KEY_45 and others), so a number that is missing here has no
     * constant in this class.
     */
    public static final String KEY_1 = "1";
    public static final String KEY_2 = "2";
    public static final String KEY_3 = "3";
    public static final String KEY_4 = "4";
    public static final String KEY_5 = "5";
    public static final String KEY_6 = "6";
    public static final String KEY_7 = "7";
    public static final String KEY_8 = "8";
    public static final String KEY_9 = "9";
    public static final String KEY_11 = "11";
    public static final String KEY_12 = "12";
    public static final String KEY_13 = "13";
    public static final String KEY_14 = "14";
    public static final String KEY_15 = "15";
    public static final String KEY_16 = "16";
    public static final String KEY_17 = "17";
    public static final String KEY_18 = "18";
    public static final String KEY_19 = "19";
    public static final String KEY_20 = "20";
    public static final String KEY_21 = "21";
    public static final String KEY_22 = "22";
    public static final String KEY_23 = "23";
    public static final String KEY_24 = "24";
    public static final String KEY_25 = "25";
    public static final String KEY_26 = "26";
    public static final String KEY_27 = "27";
    public static final String KEY_28 = "28";
    public static final String KEY_29 = "29";
    public static final String KEY_30 = "30";
    public static final String KEY_31 = "31";
    public static final String KEY_32 = "32";
    public static final String KEY_33 = "33";
    public static final String KEY_34 = "34";
    public static final String KEY_35 = "35";
    public static final String KEY_36 = "36";
    public static final String KEY_37 = "37";
    public static final String KEY_38 = "38";
    public static final String KEY_39 = "39";
    public static final String KEY_42 = "42";
    public static final String KEY_43 = "43";
    public static final String KEY_44 = "44";
    public static final String KEY_47 = "47";
    public static final String KEY_50 = "50";
    public static final String KEY_51 = "51";
    public static final String KEY_52 = "52";
    public static final String KEY_53 = "53";
    public static final String KEY_54 = "54";
    public static final String KEY_57 = "57";
    public static final String KEY_58 = "58";
    public static final String KEY_59 = "59";
    public static final String KEY_60 = "60";
    public static final String KEY_61 = "61";
    public static final String KEY_62 = "62";
    public static final String KEY_64 = "64";
    public static final String KEY_65 = "65";
    public static final String KEY_66 = "66";
    public static final String KEY_67 = "67";
    public static final String KEY_68 = "68";
    public static final String KEY_69 = "69";
    public static final String KEY_70 = "70";
    public static final String KEY_72 = "72";
    public static final String KEY_73 = "73";
    public static final String KEY_74 = "74";
    public static final String KEY_75 = "75";
    public static final String KEY_76 = "76";
    public static final String KEY_77 = "77";
    public static final String KEY_78 = "78";
    public static final String KEY_79 = "79";
    public static final String KEY_80 = "80";
    public static final String KEY_81 = "81";
    public static final String KEY_82 = "82";
    public static final String KEY_83 = "83";
    public static final String KEY_84 = "84";
    public static final String KEY_85 = "85";
    public static final String KEY_86 = "86";
    public static final String KEY_87 = "87";
    public static final String KEY_88 = "88";
    public static final String KEY_89 = "89";
    public static final String KEY_90 = "90";
    public static final String KEY_91 = "91";
    public static final String KEY_92 = "92";
    public static final String KEY_93 = "93";
    public static final String KEY_94 = "94";
    public static final String KEY_95 = "95";
    public static final String KEY_96 = "96";
    public static final String KEY_97 = "97";
    public static final String KEY_98 = "98";
    public static final String KEY_99 = "99";
    public static final String KEY_100 = "100";
    public static final String KEY_101 = "101";
    public static final String KEY_102 = "102";
    public static final String KEY_103 = "103";
    public static final String KEY_104 = "104";
    public static final String KEY_105 = "105";
    public static final String KEY_106 = "106";
    public static final String KEY_107 = "107";
    public static final String KEY_108 = "108";
    public static final String KEY_109 = "109";
    public static final String KEY_110 = "110";
    public static final String KEY_111 = "111";
    public static final String KEY_112 = "112";
    public static final String KEY_113 = "113";
    public static final String KEY_114 = "114";
    public static final String KEY_115 = "115";
    public static final String KEY_116 = "116";
    public static final String KEY_117 = "117";
    public static final String KEY_118 = "118";
    public static final String KEY_120 = "120";
    public static final String KEY_121 = "121";
    public static final String KEY_122 = "122";
    public static final String KEY_123 = "123";
    public static final String KEY_124 = "124";
    public static final String KEY_125 = "125";
    public static final String KEY_126 = "126";
    public static final String KEY_127 = "127";
    public static final String KEY_128 = "128";
    public static final String KEY_129 = "129";
    public static final String KEY_130 = "130";
    public static final String KEY_131 = "131";
    /**
     * Integer constants with the values 1 and 0, declared next to the keys and not referenced by
     * any method in this class.
     */
    public static final int FLAG_ONE = 1;
    public static final int FLAG_ZERO = 0;

    /**
     * Column separator for buildEncodedReport. stripPipes removes this same character from
     * selected values so that those values cannot split into extra columns.
     */
    private static final String VERTICAL = "|";

    /**
     * String fields initialised to "" give an empty column until they are set. A setter still
     * accepts null, and a null that is appended without a helper is written by
     * StringBuilder.append as the four letters null.
     */
    private String analysisType = "";
    private String contentId = "";
    private String slotId = "";
    private String packageName = "";
    private String templateId = "";
    private String creativeId = "";
    private String landingPageUrl = "";
    private String materialUrl = "";
    private String videoUrl = "";
    private String iconUrl = "";
    private String imageUrl = "";
    private String requestId = "";
    private String sessionId = "";
    private String pkgName = "";
    private String deviceId = "";
    private String serialNumber = "";
    private String mediaId = "";
    private String clickUrl = "";
    private String impressionUrl = "";
    private String downloadUrl = "";
    /**
     * Boxed, but it starts at -1 and setAdType takes a primitive int, so this field can never
     * become null. Column 19 of the report is therefore always a number, -1 while unset.
     */
    private Integer adType = -1;
    private String monitorUrl = "";
    private String reportUrl = "";
    private String trackUrl = "";
    private String errorCode = "";
    private String appName = "";
    /**
     * Primitive long fields default to 0, so an unset duration or extra time still shows as 0 in
     * its column, never as an empty column.
     */
    private long duration;
    private long extraTime1;
    private long extraTime2;
    private String title = "";
    private String description = "";
    private String brand = "";
    private String appVersion = "";
    private String category = "";
    private String permission = "";
    private String privacyUrl = "";
    /**
     * Primitive ints, reported as columns 35 and 36; 0 when never set.
     */
    private int position;
    private int orientation;
    private String language = "";
    private String country = "";
    private String sourceTag = "";
    private String network = "";
    private String carrier = "";
    private String ua = "";
    /**
     * Nullable boxed dimensions reported as columns 45 and 46 through integerToString: null width
     * gives "", and width 1080 gives "1080".
     */
    private Integer width;
    private Integer height;
    private String model = "";
    private String osVersion = "";
    private String brandName = "";
    private String locale = "";
    private String timezone = "";
    private String screenSize = "";
    private String fileSize = "";
    private long extraTime3;
    private long extraTime4;
    private long extraTime5;
    private long extraTime6;
    private long extraTime7;
    /**
     * Explicitly 0, the same as the int default. Reported as column 97, between splashType and
     * adSlotKey, not next to the other ints.
     */
    private int pageIndex = 0;
    /**
     * Declared after extraTime7 and pageIndex, but reported in numeric order between extraTime7
     * and extraTime9 (column 59).
     */
    private long extraTime8;
    private long extraTime9;
    /**
     * Six timestamps reported as columns 61 to 66 in declaration order; each is 0 when unset.
     */
    private long startTime;
    private long endTime;
    private long loadTime;
    private long renderTime;
    private long showTime;
    private long clickTime;
    private String sessionToken = "";
    private String routeId = "";
    private String slotType = "";
    /**
     * Null until setStatus is called; integerToString turns that into an empty column 70.
     */
    private Integer status;

    /**
     * Extension strings that start as "" and are reported through nullToEmpty as columns 71 to 81.
     */
    private String mapping = "";
    private String deeplink = "";
    private String errCode = "";
    private String retCode = "";
    private String ext1 = "";
    private String ext2 = "";
    private String ext3 = "";
    private String ext4 = "";
    private String extraCode = "";
    private String extraMessage = "";
    private String ctrlSwitch = "";
    private String ctrlValue = "";
    /**
     * From here on most fields have no initialiser and start as null. Every one of them that the
     * report includes passes through nullToEmpty, integerToString or toStringOrEmpty, so boxed
     * numbers that are null become empty columns.
     */
    private String contentType;
    private Integer creativeType;
    private Integer extraNum;
    private String clickPos;
    private String downloadState;
    /**
     * Boxed Long, unlike the primitive times above, so "not set" (empty column 95) is distinct
     * from 0.
     */
    private Long firstLoadTime;
    /**
     * Boxed doubles written through toStringOrEmpty as columns 87 and 88, e.g. 4.5 gives "4.5" and
     * 3.0 gives "3.0".
     */
    private Double rating;
    private Double price;
    private String feedback;
    private Integer reqType;
    private Integer respCode;
    private String dataSource;
    /**
     * Written only by setAo_uuid; the class has no setUid.
     */
    private String uid;
    private String traceId;
    private String splashType;
    private String adSlotKey;
    private String slotSign;
    private String taskId;
    private String reqId2;
    private String cacheKey;
    /**
     * Primitive longs reported as columns 103 and 104, so they read 0 when unset.
     */
    private long splashTime;
    private long cacheTime;
    /**
     * The last four fields in the report (columns 105 to 108), all passed through nullToEmpty.
     */
    private String adContentId;
    private String adSlotId;
    private String adSourceId;
    private String adTypeName;
    private String apiName;
    private String channelStatus;
    private String eventTime;
    private String extraParams;
    private String oaidExtra;
    private String oaidValue;
    private String reportSource;
    private Long statisticsValue;

    public String getAppVersion() {
        return appVersion;
    }

    public String getTraceId() {
        return traceId;
    }

    public long getExtraTime1() {
        return extraTime1;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public String getNetwork() {
        return network;
    }

    public long getLoadTime() {
        return loadTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getClickTime() {
        return clickTime;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getExtraTime8() {
        return extraTime8;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public String getDataSource() {
        return dataSource;
    }

    /**
     * brandName and brand are separate fields with separate setters, reported as column 49 and
     * column 30 respectively.
     */
    public String getBrandName() {
        return brandName;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getContentType() {
        return contentType;
    }

    /**
     * May return null, since this field has no initialiser.
     */
    public Long getFirstLoadTime() {
        return firstLoadTime;
    }

    public Double getRating() {
        return rating;
    }

    public Double getPrice() {
        return price;
    }

    public String getDownloadState() {
        return downloadState;
    }

    public long getExtraTime2() {
        return extraTime2;
    }

    public String getLocale() {
        return locale;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPrivacyUrl() {
        return privacyUrl;
    }

    public void setPrivacyUrl(String privacyUrl) {
        this.privacyUrl = privacyUrl;
    }

    public String getScreenSize() {
        return screenSize;
    }

    public String getMapping() {
        return mapping;
    }

    public long getRenderTime() {
        return renderTime;
    }

    public long getShowTime() {
        return showTime;
    }

    /**
     * Primitive, so it never returns null; 0 until setPosition is called.
     */
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public String getFeedback() {
        return feedback;
    }

    public Integer getReqType() {
        return reqType;
    }

    public Integer getRespCode() {
        return respCode;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getCreativeId() {
        return creativeId;
    }

    public Integer getWidth() {
        return width;
    }

    public Integer getHeight() {
        return height;
    }

    public String getUa() {
        return ua;
    }

    public String getModel() {
        return model;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getFileSize() {
        return fileSize;
    }

    public long getExtraTime3() {
        return extraTime3;
    }

    public long getExtraTime4() {
        return extraTime4;
    }

    public long getExtraTime5() {
        return extraTime5;
    }

    public long getExtraTime6() {
        return extraTime6;
    }

    public long getExtraTime7() {
        return extraTime7;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public long getExtraTime9() {
        return extraTime9;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public String getRouteId() {
        return routeId;
    }

    public String getSlotType() {
        return slotType;
    }

    public Integer getStatus() {
        return status;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getRetCode() {
        return retCode;
    }

    public String getExt1() {
        return ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public String getExtraCode() {
        return extraCode;
    }

    public String getExtraMessage() {
        return extraMessage;
    }

    public String getCtrlSwitch() {
        return ctrlSwitch;
    }

    public String getCtrlValue() {
        return ctrlValue;
    }

    public String getReqId2() {
        return reqId2;
    }

    public String getSlotSign() {
        return slotSign;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public String getSplashType() {
        return splashType;
    }

    public Integer getCreativeType() {
        return creativeType;
    }

    public Integer getExtraNum() {
        return extraNum;
    }

    public String getClickPos() {
        return clickPos;
    }

    public String getUid() {
        return uid;
    }

    public String getAdSlotKey() {
        return adSlotKey;
    }

    public long getSplashTime() {
        return splashTime;
    }

    public String getContentId() {
        return contentId;
    }

    public String getSlotId() {
        return slotId;
    }

    /**
     * Returns the field that setItemPackageName writes; there is no setPackageName.
     */
    public String getPackageName() {
        return packageName;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /**
     * A field distinct from packageName, reported at column 40 rather than column 4.
     */
    public String getPkgName() {
        return pkgName;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * Returns an Integer that can never be null (see the field), so the report can append it
     * directly.
     */
    public Integer getAdType() {
        return adType;
    }

    public String getMonitorUrl() {
        return monitorUrl;
    }

    public String getReportUrl() {
        return reportUrl;
    }

    public String getTrackUrl() {
        return trackUrl;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getAppName() {
        return appName;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Unlike the other getters, this one maps a stored null to "", so the category column (32)
     * never reads as the text null.
     */
    public String getCategory() {
        String value = category;
        return value == null ? "" : value;
    }

    public String getLanguage() {
        return language;
    }

    public String getCountry() {
        return country;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setLoadTime(long loadTime) {
        this.loadTime = loadTime;
    }

    public void setSourceTag(String sourceTag) {
        this.sourceTag = sourceTag;
    }
    public void setNetwork(String network) {
        this.network = network;
    }

    public void setExtraTime1(long extraTime1) {
        this.extraTime1 = extraTime1;
    }

    /**
     * Accepts null, which the report renders as an empty column; a primitive 0 would instead
     * render as "0".
     */
    public void setFirstLoadTime(Long firstLoadTime) {
        this.firstLoadTime = firstLoadTime;
    }

    public void setExtraTime2(long extraTime2) {
        this.extraTime2 = extraTime2;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setDownloadState(String downloadState) {
        this.downloadState = downloadState;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setCreativeType(Integer creativeType) {
        this.creativeType = creativeType;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setReqType(Integer reqType) {
        this.reqType = reqType;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setMapping(String mapping) {
        this.mapping = mapping;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
    public void setExtraTime3(long extraTime3) {
        this.extraTime3 = extraTime3;
    }

    public void setExtraTime4(long extraTime4) {
        this.extraTime4 = extraTime4;
    }
    public void setExtraTime5(long extraTime5) {
        this.extraTime5 = extraTime5;
    }

    public void setExtraTime6(long extraTime6) {
        this.extraTime6 = extraTime6;
    }

    public void setExtraTime7(long extraTime7) {
        this.extraTime7 = extraTime7;
    }

    public void setExtraTime9(long extraTime9) {
        this.extraTime9 = extraTime9;
    }

    public void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }

    public void setTraceId(String traceId) {
        this.traceId = traceId;
    }

    public void setExtraNum(Integer extraNum) {
        this.extraNum = extraNum;
    }

    public void setExtraTime8(long extraTime8) {
        this.extraTime8 = extraTime8;
    }

    public void setRespCode(Integer respCode) {
        this.respCode = respCode;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUa(String ua) {
        this.ua = ua;
    }

    public void setScreenSize(String screenSize) {
        this.screenSize = screenSize;
    }

    /**
     * Autoboxes the int into the Integer field; e.g. setAdType(3) makes getAdType return 3 and
     * column 19 read 3.
     */
    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public void setExtraCode(String extraCode) {
        this.extraCode = extraCode;
    }

    public void setExtraMessage(String extraMessage) {
        this.extraMessage = extraMessage;
    }

    public void setCtrlSwitch(String ctrlSwitch) {
        this.ctrlSwitch = ctrlSwitch;
    }

    public void setCtrlValue(String ctrlValue) {
        this.ctrlValue = ctrlValue;
    }

    public void setAnalysisType(String analysisType) {
        this.analysisType = analysisType;
    }

    public String getAnalysisType() {
        return analysisType;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public void setSlotId(String slotId) {
        this.slotId = slotId;
    }

    /**
     * Writes packageName, the value that getPackageName returns and the report places in column 4.
     * pkgName is a separate field set by setPkgName.
     */
    public void setItemPackageName(String itemPackageName) {
        this.packageName = itemPackageName;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setMonitorUrl(String monitorUrl) {
        this.monitorUrl = monitorUrl;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }

    public void setTrackUrl(String trackUrl) {
        this.trackUrl = trackUrl;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * duration is reported as column 24 and is also the first value in describeExtraTimes.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    /**
     * Null is accepted here, and getCategory hides it by returning "".
     */
    public void setCategory(String category) {
        this.category = category;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setErrCode(String errCode) {
        this.errCode = errCode;
    }

    public void setRetCode(String retCode) {
        this.retCode = retCode;
    }

    public void setClickPos(String clickPos) {
        this.clickPos = clickPos;
    }

    /**
     * Stores its argument in uid, which getUid returns and the report writes as column 93.
     */
    public void setAo_uuid(String ao_uuid) {
        this.uid = ao_uuid;
    }

    public void setSplashType(String splashType) {
        this.splashType = splashType;
    }

    public void setAdSlotKey(String adSlotKey) {
        this.adSlotKey = adSlotKey;
    }

    public void setSlotSign(String slotSign) {
        this.slotSign = slotSign;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setReqId2(String reqId2) {
        this.reqId2 = reqId2;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public void setSplashTime(long splashTime) {
        this.splashTime = splashTime;
    }

    public void setCacheTime(long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public String getAdContentId() {
        return adContentId;
    }

    public void setAdContentId(String adContentId) {
        this.adContentId = adContentId;
    }

    public String getAdSlotId() {
        return adSlotId;
    }

    public void setAdSlotId(String adSlotId) {
        this.adSlotId = adSlotId;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public void setAdSourceId(String adSourceId) {
        this.adSourceId = adSourceId;
    }

    public String getAdTypeName() {
        return adTypeName;
    }

    public void setAdTypeName(String adTypeName) {
        this.adTypeName = adTypeName;
    }

    public void setApiName(String apiName) {
        this.apiName = apiName;
    }

    public void setChannelStatus(String channelStatus) {
        this.channelStatus = channelStatus;
    }

    public void setEventTime(String eventTime) {
        this.eventTime = eventTime;
    }

    public void setExtraParams(String extraParams) {
        this.extraParams = extraParams;
    }

    public void setOaidExtra(String oaidExtra) {
        this.oaidExtra = oaidExtra;
    }

    public void setOaidValue(String oaidValue) {
        this.oaidValue = oaidValue;
    }

    public void setReportSource(String reportSource) {
        this.reportSource = reportSource;
    }

    public void setStatisticsValue(Long statisticsValue) {
        this.statisticsValue = statisticsValue;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setRenderTime(long renderTime) {
        this.renderTime = renderTime;
    }

    public void setClickTime(long clickTime) {
        this.clickTime = clickTime;
    }

    /**
     * Includes only analysisType and adType; the full record is available only through
     * buildEncodedReport.
     */
    @Override
    public String toString() {
        return "AnalysisInfo{" +
                "analysisType='" + analysisType + '\'' +
                ", adtype=" + adType +
                '}';
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setShowTime(long showTime) {
        this.showTime = showTime;
    }

    /**
     * Returns "" whenever a1.n returns true for the input, and the input unchanged otherwise. Most
     * string columns from 22 onwards go through it.
     */
    private String nullToEmpty(String input) {
        return a1.n(input) ? "" : input;
    }

    /**
     * Null gives "", and any other value gives its decimal text, e.g. 640 gives "640". Used for
     * every boxed Integer column except adType.
     */
    private String integerToString(Integer input) {
        return input == null ? "" : String.valueOf(input);
    }

    /**
     * Inputs for which a1.n returns true come back unchanged, with no replacement. Otherwise every
     * '|' is removed; the pipe is escaped because it means alternation in a regex. For example,
     * "a|b|c" becomes "abc" and so stays one column.
     */
    private String stripPipes(String input) {
        if (a1.n(input)) return input;
        return input.replaceAll("\\|", "");
    }

    /**
     * Takes Object so that one helper covers the Double and Long columns. Null gives "", and 1200L
     * gives "1200".
     */
    private String toStringOrEmpty(Object input) {
        return input == null ? "" : String.valueOf(input);
    }

    /**
     * Joins the fields with '|' and encodes the UTF-8 bytes; returns null if the encoding is unavailable.
     */
    public String buildEncodedReport() {
        // Each line adds one value and then the separator, and the order of the lines is the
        // column order. Inserting, removing or reordering a line shifts every later column for
        // whatever parses the result.
        StringBuilder report = new StringBuilder();
        report.append(getAnalysisType()).append(VERTICAL);
        report.append(getContentId()).append(VERTICAL);
        // slotId, templateId, creativeId and the URL columns from here to imageUrl go through
        // stripPipes so that an embedded '|' cannot split them. analysisType, contentId and
        // packageName are written as given.
        report.append(stripPipes(getSlotId())).append(VERTICAL);
        report.append(getPackageName()).append(VERTICAL);
        report.append(stripPipes(getTemplateId())).append(VERTICAL);
        report.append(stripPipes(getCreativeId())).append(VERTICAL);
        report.append(stripPipes(getLandingPageUrl())).append(VERTICAL);
        report.append(stripPipes(getMaterialUrl())).append(VERTICAL);
        report.append(stripPipes(getVideoUrl())).append(VERTICAL);
        // iconUrl alone goes through a1.u instead of stripPipes, and whatever a1.u returns is
        // appended as is.
        report.append(a1.u(getIconUrl())).append(VERTICAL);
        report.append(stripPipes(getImageUrl())).append(VERTICAL);
        // From requestId to errorCode the values are appended directly. The exceptions are
        // impressionUrl, which goes through stripPipes, and trackUrl, which goes through
        // nullToEmpty.
        report.append(getRequestId()).append(VERTICAL);
        report.append(getSessionId()).append(VERTICAL);
        report.append(getSerialNumber()).append(VERTICAL);
        report.append(getMediaId()).append(VERTICAL);
        report.append(getClickUrl()).append(VERTICAL);
        report.append(stripPipes(getImpressionUrl())).append(VERTICAL);
        report.append(getDownloadUrl()).append(VERTICAL);
        // Appends the Integer directly; this is safe from the null text only because the field
        // starts at -1 and is only ever set from an int.
        report.append(getAdType()).append(VERTICAL);
        report.append(getMonitorUrl()).append(VERTICAL);
        report.append(getReportUrl()).append(VERTICAL);
        report.append(nullToEmpty(getTrackUrl())).append(VERTICAL);
        report.append(getErrorCode()).append(VERTICAL);
        // Primitive longs append as decimal text, e.g. duration 1500 becomes "1500"; unset values
        // give "0".
        report.append(getDuration()).append(VERTICAL);
        report.append(getAppName()).append(VERTICAL);
        report.append(getExtraTime1()).append(VERTICAL);
        report.append(getExtraTime2()).append(VERTICAL);
        report.append(getTitle()).append(VERTICAL);
        report.append(getDescription()).append(VERTICAL);
        report.append(getBrand()).append(VERTICAL);
        report.append(getAppVersion()).append(VERTICAL);
        // Uses getCategory, the only getter that replaces null with "".
        report.append(getCategory()).append(VERTICAL);
        report.append(getPermission()).append(VERTICAL);
        report.append(getPrivacyUrl()).append(VERTICAL);
        report.append(getPosition()).append(VERTICAL);
        report.append(getOrientation()).append(VERTICAL);
        // From language on, most strings go through nullToEmpty. country, sourceTag and carrier go
        // through stripPipes instead, and network is appended directly.
        report.append(nullToEmpty(getLanguage())).append(VERTICAL);
        report.append(stripPipes(getCountry())).append(VERTICAL);
        report.append(stripPipes(getSourceTag())).append(VERTICAL);
        report.append(nullToEmpty(getPkgName())).append(VERTICAL);
        report.append(nullToEmpty(getDeviceId())).append(VERTICAL);
        report.append(getNetwork()).append(VERTICAL);
        report.append(stripPipes(getCarrier())).append(VERTICAL);
        report.append(nullToEmpty(getUa())).append(VERTICAL);
        report.append(integerToString(getWidth())).append(VERTICAL);
        report.append(integerToString(getHeight())).append(VERTICAL);
        report.append(nullToEmpty(getModel())).append(VERTICAL);
        report.append(nullToEmpty(getOsVersion())).append(VERTICAL);
        report.append(nullToEmpty(getBrandName())).append(VERTICAL);
        report.append(nullToEmpty(getLocale())).append(VERTICAL);
        report.append(nullToEmpty(getTimezone())).append(VERTICAL);
        report.append(nullToEmpty(getScreenSize())).append(VERTICAL);
        report.append(nullToEmpty(getFileSize())).append(VERTICAL);
        // The extra times 3 to 9 in numeric order, then the six timestamps. All are primitives, so
        // each of these thirteen columns is at least "0".
        report.append(getExtraTime3()).append(VERTICAL);
        report.append(getExtraTime4()).append(VERTICAL);
        report.append(getExtraTime5()).append(VERTICAL);
        report.append(getExtraTime6()).append(VERTICAL);
        report.append(getExtraTime7()).append(VERTICAL);
        report.append(getExtraTime8()).append(VERTICAL);
        report.append(getExtraTime9()).append(VERTICAL);
        report.append(getStartTime()).append(VERTICAL);
        report.append(getEndTime()).append(VERTICAL);
        report.append(getLoadTime()).append(VERTICAL);
        report.append(getRenderTime()).append(VERTICAL);
        report.append(getShowTime()).append(VERTICAL);
        report.append(getClickTime()).append(VERTICAL);
        report.append(nullToEmpty(getSessionToken())).append(VERTICAL);
        report.append(nullToEmpty(getSlotType())).append(VERTICAL);
        report.append(nullToEmpty(getMapping())).append(VERTICAL);
        // Boxed status becomes an empty column 70 when it was never set.
        report.append(integerToString(getStatus())).append(VERTICAL);
        report.append(nullToEmpty(getDeeplink())).append(VERTICAL);
        report.append(nullToEmpty(getErrCode())).append(VERTICAL);
        report.append(nullToEmpty(getRetCode())).append(VERTICAL);
        report.append(nullToEmpty(getExt1())).append(VERTICAL);
        report.append(nullToEmpty(getExt2())).append(VERTICAL);
        report.append(nullToEmpty(getExt3())).append(VERTICAL);
        report.append(nullToEmpty(getExt4())).append(VERTICAL);
        report.append(nullToEmpty(getExtraCode())).append(VERTICAL);
        report.append(nullToEmpty(getExtraMessage())).append(VERTICAL);
        report.append(nullToEmpty(getCtrlSwitch())).append(VERTICAL);
        report.append(nullToEmpty(getCtrlValue())).append(VERTICAL);
        report.append(nullToEmpty(getContentType())).append(VERTICAL);
        report.append(integerToString(getCreativeType())).append(VERTICAL);
        report.append(integerToString(getExtraNum())).append(VERTICAL);
        report.append(nullToEmpty(getClickPos())).append(VERTICAL);
        report.append(nullToEmpty(getDownloadState())).append(VERTICAL);
        // Double columns use toStringOrEmpty because integerToString accepts only Integer.
        report.append(toStringOrEmpty(getRating())).append(VERTICAL);
        report.append(toStringOrEmpty(getPrice())).append(VERTICAL);
        report.append(nullToEmpty(getFeedback())).append(VERTICAL);
        report.append(integerToString(getReqType())).append(VERTICAL);
        report.append(integerToString(getRespCode())).append(VERTICAL);
        report.append(nullToEmpty(getDataSource())).append(VERTICAL);
        report.append(nullToEmpty(getUid())).append(VERTICAL);
        report.append(nullToEmpty(getTraceId())).append(VERTICAL);
        report.append(toStringOrEmpty(getFirstLoadTime())).append(VERTICAL);
        report.append(nullToEmpty(getSplashType())).append(VERTICAL);
        // A primitive int appended directly, so this column is "0" by default and never empty.
        report.append(getPageIndex()).append(VERTICAL);
        report.append(nullToEmpty(getAdSlotKey())).append(VERTICAL);
        report.append(nullToEmpty(getSlotSign())).append(VERTICAL);
        report.append(nullToEmpty(getTaskId())).append(VERTICAL);
        report.append(nullToEmpty(getReqId2())).append(VERTICAL);
        report.append(nullToEmpty(getCacheKey())).append(VERTICAL);
        report.append(getSplashTime()).append(VERTICAL);
        report.append(getCacheTime()).append(VERTICAL);
        report.append(nullToEmpty(getAdContentId())).append(VERTICAL);
        report.append(nullToEmpty(getAdSlotId())).append(VERTICAL);
        report.append(nullToEmpty(getAdSourceId())).append(VERTICAL);
        // The last column is written without a trailing separator, so the 108 values are joined by
        // exactly 107 '|' characters.
        report.append(nullToEmpty(getAdTypeName()));
        try {
            // getBytes with a charset name declares the checked UnsupportedEncodingException,
            // which is why the try is needed. The bytes are passed to a2.a and its result is
            // returned unchanged.
            return a2.a(report.toString().getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            AppLog.error(TAG, "toExceptionString Exception");
        }
        return null;
    }

    /**
     * Labelled text for duration and extraTime1 to extraTime9. For example, duration 5 with every
     * other value 0 gives "duration: 5 extraTime1: 0 extraTime2: 0 … extraTime9: 0". No separators
     * or helpers are involved, because all ten values are primitive longs.
     */
    public String describeExtraTimes() {
        return "duration: " + duration + " extraTime1: " + extraTime1
                + " extraTime2: " + extraTime2
                + " extraTime3: " + extraTime3
                + " extraTime4: " + extraTime4
                + " extraTime5: " + extraTime5
                + " extraTime6: " + extraTime6
                + " extraTime7: " + extraTime7
                + " extraTime8: " + extraTime8
                + " extraTime9: " + extraTime9;
    }
}
