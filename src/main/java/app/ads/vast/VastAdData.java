/*
 * Holds parsed ad data and passes it between Android components as a Parcel: creative type,
 * placement, video settings, creatives, URL lists grouped by purpose, and URL lists keyed by
 * event. writeToParcel writes the fields mostly as Java-serialized objects and string lists. The
 * Parcel constructor reads them back in exactly the same order. The attached request object is
 * never written, so it is null in a copy read back from a Parcel.
 */
package app.ads.vast;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.explorestack.iab.vast.VastRequest;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;

import app.ads.events.VastEvent;
import app.ads.vast.model.AdPlacementInfo;
import app.ads.vast.model.AdTypeInfo;
import app.ads.vast.model.CreativeItem;
import app.ads.vast.model.VastTrackingEvent;
import app.ads.vast.model.VideoSettings;

public final class VastAdData implements Parcelable {

    @NonNull
    public final AdTypeInfo creativeType;
    @NonNull
    public final AdPlacementInfo placement;
    public VideoSettings videoConfig;
    public List<VastTrackingEvent> vastEvents = new ArrayList<>();
    public ArrayList<CreativeItem> creativeList;
    public ArrayList<String> trackingUrls;
    public ArrayList<String> clickUrls;
    public ArrayList<String> impressionUrls;
    public ArrayList<String> errorUrls;
    public EnumMap<VastEvent, List<String>> urlsByEvent;

    public VastRequest vastRequest;

    /**
     * Does nothing when no request object is attached, which is always the case for instances
     * rebuilt from a Parcel.
     */
    public final void applyTimeout() {
        if (vastRequest != null) {
            vastRequest.n(600);
        }
    }

    public static final Creator<VastAdData> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            return new VastAdData(parcel);
        }

        @Override
        public final Object[] newArray(int size) {
            return new VastAdData[size];
        }
    };

    /**
     * Must read fields in the same order writeToParcel writes them; if either side is reordered,
     * values land in the wrong fields or a cast fails.
     */
    public VastAdData(Parcel p) {
        this.creativeType = (AdTypeInfo) p.readSerializable();
        this.placement = (AdPlacementInfo) p.readSerializable();
        this.creativeList = (ArrayList<CreativeItem>) p.readSerializable();
        this.trackingUrls = p.createStringArrayList();
        this.clickUrls = p.createStringArrayList();
        this.impressionUrls = p.createStringArrayList();
        this.errorUrls = p.createStringArrayList();
        this.urlsByEvent = (EnumMap<VastEvent, List<String>>)
                p.readSerializable();
        this.videoConfig = (VideoSettings) p.readSerializable();
        // readList appends into the empty list made by the field initializer rather than replacing
        // it.
        p.readList(this.vastEvents, VastTrackingEvent.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeSerializable(creativeType);
        dest.writeSerializable(placement);
        dest.writeSerializable(creativeList);
        dest.writeStringList(trackingUrls);
        dest.writeStringList(clickUrls);
        dest.writeStringList(impressionUrls);
        dest.writeStringList(errorUrls);
        dest.writeSerializable(urlsByEvent);
        dest.writeSerializable(videoConfig);
        // Written with writeList, so every element has to be a value type that Parcel can write,
        // such as Serializable or Parcelable.
        dest.writeList(vastEvents);
    }

    /**
     * Only the two required fields are set here; the URL lists, creatives, map and settings stay
     * null until assigned, while vastEvents starts as an empty list.
     */
    public VastAdData(@NonNull AdTypeInfo creativeType,
                      @NonNull AdPlacementInfo placement) {
        this.creativeType = creativeType;
        this.placement = placement;
    }
}
