/*
 * Gathers optional event fields through chained setters and writes them into a JSONObject with
 * toJson. A field that is still null is left out, and the page percent is left out while it stays
 * at its default of -1. The builder keeps one JSONObject for its whole life: toJson fills that
 * same object and returns it, and Analytics then adds account_id to it in place.
 */
package app.analytics;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class EventBuilder {
    public String serviceId;

    public String serviceName;

    public String eventName;

    public String eventAction;

    public String eventSearchWord;

    public String eventObjectName;

    public String eventObjectId;

    public String selfObjectId;

    public String eventChannelClassId;

    public String eventChannelClassName;

    public String eventLinkUrl;

    public String pageType;

    public String eventObjectType;

    /**
     * -1 means unset; any negative value keeps EventPagePercent out of the payload.
     */
    public double pagePercent = -1;

    public String eventObjectClassId;

    public String eventObjectClassName;

    /**
     * Created once per builder and returned by every toJson call, so keys from an earlier call
     * remain even if a field is later set back to null.
     */
    public JSONObject json = new JSONObject();

    /**
     * Key names are literals that match StatConstants.ParamKeyConstants. A JSONException is only
     * logged, and the object is returned with whatever keys were put before it.
     */
    public JSONObject toJson() {
        try {
            if (eventName != null) {
                json.put("EventName", eventName);
            }
            if (eventAction != null) {
                json.put("EventAction", eventAction);
            }
            if (pageType != null) {
                json.put("PageType", pageType);
            }
            if (eventObjectId != null) {
                json.put("EventObjectId", eventObjectId);
            }
            if (selfObjectId != null) {
                json.put("SelfObjectId", selfObjectId);
            }
            if (eventChannelClassId != null) {
                json.put("EventChannelClassId", eventChannelClassId);
            }
            if (eventChannelClassName != null) {
                json.put("EventChannelClassName", eventChannelClassName);
            }
            if (eventLinkUrl != null) {
                json.put("EventLinkUrl", eventLinkUrl);
            }
            if (eventObjectType != null) {
                json.put("EventObjectType", eventObjectType);
            }
            if (eventObjectClassId != null) {
                json.put("EventObjectClassId", eventObjectClassId);
            }
            if (eventObjectClassName != null) {
                json.put("EventObjectClassName", eventObjectClassName);
            }
            if (eventObjectName != null) {
                json.put("EventObjectName", eventObjectName);
            }
            if (serviceId != null) {
                json.put("ServiceId", serviceId);
            }
            if (serviceName != null) {
                json.put("ServiceName", serviceName);
            }
            if (eventSearchWord != null) {
                json.put("EventSearchWord", eventSearchWord);
            }
            if (pagePercent >= 0) {
                // Rounds half-up to four decimals, then narrows to float; 0.123456 becomes 0.1235.
                float number = new BigDecimal(pagePercent).setScale(4, BigDecimal.ROUND_HALF_UP).floatValue();
                // Anything above 0.99 after rounding, including values over 1, is reported as 1.0;
                // 0.995 becomes 1.0, while exactly 0.99 stays 0.99.
                if (number > 0.99f)
                    number = 1.0f;
                json.put("EventPagePercent", number);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    /**
     * Each setter only stores its value and returns this for chaining; nothing reaches the JSON
     * until toJson runs.
     */
    public EventBuilder setEventAction(String eventAction) {
        this.eventAction = eventAction;
        return this;
    }

    public EventBuilder setEventChannelClassId(String eventChannelClassId) {
        this.eventChannelClassId = eventChannelClassId;
        return this;
    }

    public EventBuilder setEventChannelClassName(String eventChannelClassName) {
        this.eventChannelClassName = eventChannelClassName;
        return this;
    }

    public EventBuilder setEventLinkUrl(String eventLinkUrl) {
        this.eventLinkUrl = eventLinkUrl;
        return this;
    }

    public EventBuilder setEventName(String eventName) {
        this.eventName = eventName;
        return this;
    }

    public EventBuilder setEventObjectClassId(String eventObjectClassId) {
        this.eventObjectClassId = eventObjectClassId;
        return this;
    }

    public EventBuilder setEventObjectClassName(String eventObjectClassName) {
        this.eventObjectClassName = eventObjectClassName;
        return this;
    }

    public EventBuilder setEventObjectId(String eventObjectId) {
        this.eventObjectId = eventObjectId;
        return this;
    }

    public EventBuilder setEventObjectName(String eventObjectName) {
        this.eventObjectName = eventObjectName;
        return this;
    }

    public EventBuilder setEventObjectType(String eventObjectType) {
        this.eventObjectType = eventObjectType;
        return this;
    }

    public EventBuilder setEventSearchWord(String eventSearchWord) {
        this.eventSearchWord = eventSearchWord;
        return this;
    }

    /**
     * Pass a negative value to leave the percent out.
     */
    public EventBuilder setEventPagePercent(double pagePercent) {
        this.pagePercent = pagePercent;
        return this;
    }

    public EventBuilder setPageType(String pageType) {
        this.pageType = pageType;
        return this;
    }

    public EventBuilder setSelfObjectId(String selfObjectId) {
        this.selfObjectId = selfObjectId;
        return this;
    }

    public EventBuilder setServiceId(String serviceId) {
        this.serviceId = serviceId;
        return this;
    }

    public EventBuilder setServiceName(String serviceName) {
        this.serviceName = serviceName;
        return this;
    }
}
