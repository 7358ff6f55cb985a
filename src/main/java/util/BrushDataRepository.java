/*
 * Stores brushing records (BrushDataBean) through LitePal. saveOrUpdate treats deviceId, date and
 * titleId together as the key: it inserts a new row, or overwrites the first match with the
 * columns built by toContentValues. The query methods filter by userId, titleId, a date range or
 * the isUpdate flag. The two mark methods move isUpdate from "0" to "1", either for every such row
 * or for given ids.
 */
package util;

import android.content.ContentValues;
import android.util.Log;

import com.bradetro.toothbrush.bean.BrushDataBean;

import java.util.List;

import org.litepal.LitePal;

public class BrushDataRepository {

    public static BrushDataRepository instance;

    /**
     * Creates the single instance on first use. The second null check inside the lock stops two
     * racing threads from both creating one.
     */
    public static BrushDataRepository getInstance(){
        if(instance == null){
            synchronized (BrushDataRepository.class){
                if(instance == null){
                    instance = new BrushDataRepository();
                }
            }
        }
        return instance;
    }

    /**
     * Copies twelve columns. id and userId are not included, so an update through these values
     * leaves a row's userId as it was.
     */
    public static ContentValues toContentValues(BrushDataBean bean){
        ContentValues values = new ContentValues();
        values.put("deviceId", bean.getDeviceId());
        values.put("titleId", bean.getTitleId());
        values.put("time", bean.getTime());
        values.put("date", bean.getDate());
        values.put("score", bean.getScore());
        values.put("mode", bean.getMode());
        values.put("intensity", bean.getIntensity());
        values.put("coverage", bean.getCoverage());
        values.put("area", bean.getArea());
        values.put("waitSignData", bean.getWaitSignData());
        values.put("signData", bean.getSignData());
        values.put("isUpdate", bean.getIsUpdate());
        return values;
    }

    public boolean saveOrUpdate(BrushDataBean bean){
        // A record matches on deviceId, date and titleId together. Two saves with the same triple
        // therefore share one row.
        List<BrushDataBean> oldBeanLst = LitePal.where("deviceId = ? and date = ? and titleId = ?", bean.getDeviceId(),bean.getDate(),bean.getTitleId()).find(BrushDataBean.class);
        if(oldBeanLst == null || oldBeanLst.size()<1){
            boolean add = bean.save();
            Log.e("brusho", "database add result11 = " + add);
            return add;
        }else{
            // Only the first match is overwritten; any further duplicates stay as they are.
            // Success means LitePal changed at least one row.
            int rowCount = LitePal.update(BrushDataBean.class, toContentValues(bean), oldBeanLst.get(0).getId());
            Log.e("brusho", "database add result = " + rowCount);
            return rowCount>0;
        }
    }

    public int deleteBrushData(String userId,String titleId){
        // Returns the number of rows removed, which is 0 when none match.
        return LitePal.deleteAll(BrushDataBean.class,"userId = ? and titleId = ?",userId,titleId);
    }

    public List<BrushDataBean> getAllBrushData(){
        return LitePal.findAll(BrushDataBean.class);
    }

    public List<BrushDataBean> findByUpdateState(String isUpdate){
        return LitePal.where("isUpdate = ? ",isUpdate).find(BrushDataBean.class);
    }

    public List<BrushDataBean> findByUserAndTitle(String userId,String titleId){
        return LitePal.where("userId = ? and titleId = ? ",userId, titleId).find(BrushDataBean.class);
    }

    public List<BrushDataBean> findByUserTitleAndDateRange(String userId,String titleId,String startDate,String endDate){
        // Both date bounds are exclusive, so a record dated exactly startDate or endDate is left
        // out.
        return LitePal.where("userId = ? and titleId = ? and date > ? and date < ?",userId, titleId,startDate,endDate).find(BrushDataBean.class);
    }

    public int markAllAsUpdated(){
        ContentValues values = new ContentValues();
        values.put("isUpdate", "1");
        // Only rows whose flag is "0" change. Rows holding any other value are not touched.
        int number = LitePal.updateAll(BrushDataBean.class, values, "isUpdate = ?", "0");
        Log.e("brusho", "update numbers===" + number);
        return number;
    }

    /**
     * Sets isUpdate to "1" on the given rows only, by their ids, and returns the count changed.
     */
    public int markAsUpdated(List<BrushDataBean> beans){
        ContentValues values = new ContentValues();
        values.put("isUpdate", "1");
        int number = 0;
        for (BrushDataBean bean : beans) {
            // Each update by id returns 0 or 1, and the total is their sum. An empty list returns
            // 0.
            number += LitePal.update(BrushDataBean.class, values, bean.getId());
        }
        Log.e("brusho", "update numbers===" + number);
        return number;
    }
}
