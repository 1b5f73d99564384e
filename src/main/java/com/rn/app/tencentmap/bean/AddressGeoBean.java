/*
 * Maps a reverse-geocoder response onto nested beans: the administrative parts, the nearby town
 * and street references, and the list of POIs. Each getter returns what was set, so any part the
 * response lacks reads null, and callers must check it before following it.
 */
package com.rn.app.tencentmap.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The map web service's reverse-geocoder "result": the address parts of the point and the POIs
 * around it. PoisBean is also a place-search hit ("data" items).
 */
public class AddressGeoBean {
    /**
     * Field names keep the response's snake_case keys, so a mapper that matches by field name
     * would stop filling a field if it were renamed.
     */
    private AddressComponentBean address_component;
    private AddressReferenceBean address_reference;
    /**
     * getPois returns this same list, so sorting it or changing flags through it changes this
     * bean's data.
     */
    private List<PoisBean> pois;

    public AddressComponentBean getAddress_component() {
        return address_component;
    }

    public void setAddress_component(AddressComponentBean address_component) {
        this.address_component = address_component;
    }

    public AddressReferenceBean getAddress_reference() {
        return address_reference;
    }

    public void setAddress_reference(AddressReferenceBean address_reference) {
        this.address_reference = address_reference;
    }

    public List<PoisBean> getPois() {
        return pois;
    }

    public void setPois(List<PoisBean> pois) {
        this.pois = pois;
    }

    /**
     * Holds the province, city and district names as plain strings, each null if never set.
     */
    public static class AddressComponentBean {
        private String province;
        private String city;
        private String district;

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }
    }

    /**
     * Both references are objects that may be absent; reading a town title needs two null checks,
     * on getAddress_reference() and on getTown(), before getTitle().
     */
    public static class AddressReferenceBean {
        private TownBean town;
        private StreetBean street;

        public TownBean getTown() {
            return town;
        }

        public void setTown(TownBean town) {
            this.town = town;
        }

        public StreetBean getStreet() {
            return street;
        }

        public void setStreet(StreetBean street) {
            this.street = street;
        }
    }

    /**
     * TownBean and StreetBean each hold one title and are kept as separate types.
     */
    public static class TownBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class StreetBean {
        private String title;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    /**
     * Serializable, so a POI can be put into an Intent or Bundle. Every field must serialize too,
     * which is why LocationBean also implements Serializable. As non-transient fields, select and
     * customDistance travel with the copy.
     */
    public static class PoisBean implements Serializable {
        private String title;
        private String address;
        /**
         * Stays null when no location was set for this hit.
         */
        private LocationBean location;
        /**
         * Set by the app: the row shown as chosen.
         */
        private boolean select;
        /**
         * Set by the app: metres from the current fix, used to sort.
         */
        private double customDistance;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public LocationBean getLocation() {
            return location;
        }

        public void setLocation(LocationBean location) {
            this.location = location;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public double getCustomDistance() {
            return customDistance;
        }

        public void setCustomDistance(double customDistance) {
            this.customDistance = customDistance;
        }
    }

    /**
     * lat and lng are degrees held as doubles; an unset LocationBean reads 0.0, 0.0.
     */
    public static class LocationBean implements Serializable {
        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }
    }
}
