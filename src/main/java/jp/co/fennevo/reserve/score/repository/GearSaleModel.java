/*
 * Data-access wrapper that stores, lists and deletes GearSale records through DatabaseManager.
 * With a null Context each method returns -1 or null and skips the database. getGearSalesList
 * additionally flags every loaded record as existing before handing the list back.
 */
package jp.co.fennevo.reserve.score.repository;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;

import jp.co.fennevo.reserve.score.entity.dto.GearSale;
import jp.co.fennevo.reserve.score.repository.database.DatabaseManager;

public class GearSaleModel {

    public GearSaleModel() {
    }

    public long insertGearSale(Context context, GearSale gearSale) {

        if (context != null) {
            return DatabaseManager.insert(context, gearSale);
        } else {
            return -1;
        }
    }

    public long updateGearSale(Context context, GearSale gearSale) {

        if (context != null) {
            return DatabaseManager.update(context, gearSale);
        } else {
            return -1;
        }
    }

    public ArrayList<GearSale> getGearSalesList(Context context) {
        if (context != null) {
            // DBから取得
            ArrayList<GearSale> dbGearSaleList = (ArrayList<GearSale>) DatabaseManager.getSelectionList(context, GearSale.class, "", null, null);

            // A null list from DatabaseManager is logged as a warning and passed on as null, while
            // an empty list yields an empty result.
            if (dbGearSaleList == null) {
                Log.w("gdo", "getGearSalesList is null");
                return null;
            }

            // それぞれの要素ごと
            ArrayList<GearSale> gearSales = new ArrayList<GearSale>();
            final int size = dbGearSaleList.size();
            for (int i=0; i<size; i++) {
                GearSale dbGearSale = dbGearSaleList.get(i);
                // Sets exist to true on each record loaded here.
                dbGearSale.exist = true;
                Log.d("gdo", "getGearSalesList db's url=" + dbGearSale.linkUrl);
                gearSales.add(dbGearSale);
            }
            return gearSales;
        }
        return null;
    }

    public long deleteGearSale(Context context, GearSale gearSale) {

        if (context != null) {
            return DatabaseManager.delete(context, gearSale);
        } else {
            return -1;
        }
    }
}
