// Stand-in for the map web service (ws/geocoder/v1 reverse geocoding and ws/place/v1/search place search),
// which cannot be reached here: answers in the service's JSON form from the places listed in backend/shop.json.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import backend.ShopServer.Req;

import static backend.Store.list;
import static backend.Store.obj;

class MapService {

    private final JSONObject data;

    MapService(JSONObject data) {
        this.data = data;
    }

    /**
     * location=lat,lng&get_poi=1&poi_options=radius=..;page_size=..;page_index=..: the address at the point and the
     * places around it, nearest first.
     */
    JSONObject geocoder(Req r) {
        // Any non-empty key passes here, unlike the real map service, which rejects keys it does
        // not know.
        if (r.get("key").isEmpty()) return obj("status", 311, "message", "key格式错误");
        String[] location = r.get("location").split(",");
        if (location.length != 2) return obj("status", 310, "message", "请求参数信息有误");
        double lat = Double.parseDouble(location[0]);
        double lng = Double.parseDouble(location[1]);
        Map<String, String> options = new HashMap<>();
        for (String option : r.get("poi_options").split(";")) {
            String[] kv = option.split("=");
            if (kv.length == 2) options.put(kv[0], kv[1]);
        }
        int radius = Integer.parseInt(options.getOrDefault("radius", "1000"));
        List<JSONObject> near = list(data, "places").stream().filter(p -> distance(lat, lng, p) <= radius)
                .sorted(Comparator.comparingDouble(p -> distance(lat, lng, p))).collect(Collectors.toList());
        JSONObject at = nearest(list(data, "places"), lat, lng);
        JSONObject result = new JSONObject();
        result.put("location", obj("lat", lat, "lng", lng));
        result.put("address", at.get("address"));
        result.put("formatted_addresses", obj("recommend", at.get("title")));
        result.put("address_component", obj("nation", "中国", "province", data.get("province"), "city", data.get("city"),
                "district", at.get("district"), "street", at.get("street"), "street_number", ""));
        result.put("address_reference", obj("town", obj("title", at.get("town")), "street", obj("title", at.get("street"))));
        result.put("poi_count", near.size());
        if (r.i("get_poi") == 1) {
            result.put("pois", page(near, options, lat, lng));
        }
        return obj("status", 0, "message", "query ok", "result", result);
    }

    /**
     * boundary=region(city,..)&keyword=..&page_size=..&page_index=..: the places of that city whose name or address
     * holds the keyword.
     */
    JSONObject search(Req r) {
        if (r.get("key").isEmpty()) return obj("status", 311, "message", "key格式错误");
        Matcher m = Pattern.compile("region\\(([^,)]*)").matcher(r.get("boundary"));
        if (!m.find() || r.get("keyword").isEmpty()) return obj("status", 310, "message", "请求参数信息有误");
        String city = m.group(1);
        String keyword = r.get("keyword");
        List<JSONObject> found = list(data, "places").stream().filter(p -> data.getString("city").startsWith(city)
                && (p.getString("title").contains(keyword) || p.getString("address").contains(keyword)))
                .collect(Collectors.toList());
        Map<String, String> options = new HashMap<>();
        options.put("page_size", r.get("page_size"));
        options.put("page_index", r.get("page_index"));
        return obj("status", 0, "message", "query ok", "count", found.size(), "data", page(found, options, Double.NaN, 0));
    }

    private JSONArray page(List<JSONObject> places, Map<String, String> options, double lat, double lng) {
        int size = Integer.parseInt(options.getOrDefault("page_size", "10"));
        int from = (Integer.parseInt(options.getOrDefault("page_index", "1")) - 1) * size;
        JSONArray out = new JSONArray();
        for (JSONObject p : places.subList(Math.min(from, places.size()), Math.min(from + size, places.size()))) {
            // Every place gets an empty category here, while the real service fills in each
            // place's category.
            JSONObject poi = obj("id", p.get("id"), "title", p.get("title"), "address", p.get("address"), "category", "",
                    "location", obj("lat", p.get("lat"), "lng", p.get("lng")),
                    "ad_info", obj("province", data.get("province"), "city", data.get("city"), "district", p.get("district")));
            if (!Double.isNaN(lat)) poi.put("_distance", Math.round(distance(lat, lng, p)));
            out.add(poi);
        }
        return out;
    }

    static JSONObject nearest(List<JSONObject> places, double lat, double lng) {
        return places.stream().min(Comparator.comparingDouble(p -> distance(lat, lng, p))).get();
    }

    private static double distance(double lat, double lng, JSONObject p) {
        return distance(lat, lng, p.getDoubleValue("lat"), p.getDoubleValue("lng"));
    }

    /**
     * Metres between two points on the earth's surface (haversine).
     */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
