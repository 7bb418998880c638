/*
 * Keeps a fixed catalog of gifts, each a drawable resource with a price, a lookup name and an
 * optional display name. The static initializer builds two shared collections and then fills them
 * through register. The list keeps every gift in registration order, and the map finds a gift by
 * name. getPrice strips decoration from a message item and looks the gift up in that map. Because
 * some entries pass an empty name, register reads app resources, so _app.instance must already be
 * set when this class first loads.
 */
package unnamed;

import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class GiftCatalog {
    public static final ArrayList gifts;
    public static final HashMap giftsByName;

    public static void register(int id, int price, String name, String displayName) {
        // An empty name is replaced by the drawable's resource entry name, so the gift_bat entry
        // is keyed by that resource's entry name. This is the only step that touches
        // _app.instance.
        if (name.isEmpty()) name = _app.instance.getResources().getResourceEntryName(id);
        GiftItem gift = new GiftItem(id, price, name, displayName);
        // The list and the map both receive the same GiftItem. If a name is registered twice, the
        // list keeps both entries, but the map keeps only the later one.
        gifts.add(gift);
        giftsByName.put(name, gift);
    }
    
    // Asterisks around the gift name are ignored when looking it up. Callers show the result as
    // the gift's picture.
    public static int getPrice(String msgItem) {
        // A null item skips the lookup. Otherwise "**gift_rose** " has its asterisks removed and
        // is trimmed to "gift_rose" before the map lookup.
        GiftItem gift = msgItem == null ? null : (GiftItem) giftsByName.get(msgItem.replace("*", "").trim());
        // Returns 0 for a null or unknown item, so callers must treat 0 as "no gift".
        return gift != null ? gift.image : 0;
    }

    static {
        // Both collections must exist before the register calls below, because each call adds to
        // them.
        gifts = new ArrayList();
        giftsByName = new HashMap();
        register(R.drawable.gift_aheart, 50, "gift_aheart", "Сердце со стрелой");
        register(R.drawable.gift_antler, 100, "gift_antler", "");
        register(R.drawable.gift_apricot, 20, "gift_apricot", "");
        register(R.drawable.gift_ball, 30, "gift_ball", "");
        register(R.drawable.gift_banana, 30, "gift_banana", "");
        // With an empty name, this entry's key comes from its resource entry name, while its
        // display name is still used as given.
        register(R.drawable.gift_bat, 80, "", "Летучая мышь");
        register(R.drawable.gift_bear, 60, "gift_bear", "Плюшевый мишка");
        register(R.drawable.gift_beer, 50, "gift_beer", "");
        register(R.drawable.gift_bells, 60, "gift_bells", "");
        register(R.drawable.gift_bfish, 120, "gift_bfish", "Золотая рыбка");
        register(R.drawable.gift_bheart, 70, "gift_bheart", "Разбитое сердце");
        register(R.drawable.gift_bike, 300, "gift_bike", "");
        register(R.drawable.gift_binoc, 150, "gift_binoc", "");
        // Both the name and the display name are empty here, so the key comes from the resource
        // and the display name stays empty.
        register(R.drawable.gift_bow, 300, "", "");
        register(R.drawable.gift_boxb, 250, "", "Черная коробка-сюрприз");
        register(R.drawable.gift_boxg, 300, "gift_boxg", "Сердце с сюрпризом");
        register(R.drawable.gift_boxw, 250, "", "Белая коробка-сюрприз");
        register(R.drawable.gift_cake, 100, "gift_cake", "");
        register(R.drawable.gift_candle, 50, "gift_candle", "");
        register(R.drawable.gift_car, 500, "", "");
        register(R.drawable.gift_cards, 40, "gift_cards", "Игральные карты");
        register(R.drawable.gift_cat, 120, "", "");
        register(R.drawable.gift_chball, 60, "gift_chball", "Новогодний шар");
        register(R.drawable.gift_coffee, 20, "gift_coffee", "");
        register(R.drawable.gift_cognac, 50, "gift_cognac", "");
        register(R.drawable.gift_compass, 90, "gift_compass", "");
        register(R.drawable.gift_crown, 300, "gift_crown", "");
        register(R.drawable.gift_crtree, 200, "gift_crtree", "Новогодняя ёлка");
        register(R.drawable.gift_dog, 150, "", "");
        register(R.drawable.gift_donut, 20, "gift_donut", "");
        register(R.drawable.gift_dragon, 400, "gift_dragon", "");
        register(R.drawable.gift_flippers, 50, "gift_flippers", "");
        register(R.drawable.gift_fox, 250, "", "");
        register(R.drawable.gift_game, 200, "gift_game", "");
        register(R.drawable.gift_glasses, 120, "gift_glasses", "");
        register(R.drawable.gift_gun, 300, "", "");
        register(R.drawable.gift_hamb, 40, "gift_hamb", "");
        register(R.drawable.gift_hearts, 50, "gift_hearts", "");
        register(R.drawable.gift_hring, 500, "gift_hring", "Кольцо с сердцем");
        register(R.drawable.gift_hsanta, 50, "gift_hsanta", "Шапка Деда Мороза");
        register(R.drawable.gift_icecream, 30, "gift_icecream", "");
        register(R.drawable.gift_juice, 20, "gift_juice", "");
        register(R.drawable.gift_map, 300, "gift_map", "Карта сокровищ");
        register(R.drawable.gift_money, 500, "gift_money", "");
        register(R.drawable.gift_mring, 700, "gift_mring", "Кольцо с бриллиантом");
        register(R.drawable.gift_panda, 300, "gift_panda", "");
        register(R.drawable.gift_phones, 80, "gift_phones", "");
        register(R.drawable.gift_pparty, 80, "gift_pparty", "Маска пирата");
        register(R.drawable.gift_pship, 1000, "gift_pship", "Пиратский корабль");
        register(R.drawable.gift_pumkin, 60, "gift_pumkin", "");
        register(R.drawable.gift_rings, 300, "gift_rings", "Обручальные кольца");
        register(R.drawable.gift_rose, 50, "gift_rose", "");
        register(R.drawable.gift_roses, 80, "gift_roses", "Букет роз");
        register(R.drawable.gift_scake, 30, "gift_scake", "Кусочек пироженого");
        register(R.drawable.gift_sglass, 60, "gift_sglass", "Песочные часы");
        register(R.drawable.gift_shales, 50, "gift_shales", "");
        register(R.drawable.gift_shoes, 40, "gift_shoes", "");
        register(R.drawable.gift_snowm, 50, "gift_snowm", "");
        register(R.drawable.gift_starfish, 50, "gift_starfish", "Морская звезда");
        register(R.drawable.gift_straw, 30, "gift_straw", "");
        register(R.drawable.gift_treasure, 900, "gift_treasure", "Сундук с сокровищами");
        register(R.drawable.gift_tulips, 80, "gift_tulips", "");
        register(R.drawable.gift_umbrella, 100, "gift_umbrella", "");
        register(R.drawable.gift_watches, 350, "gift_watches", "");
        // This is the last registration, so it sits at the end of the list.
        register(R.drawable.gift_yaht, 1200, "", "");
    }
}
