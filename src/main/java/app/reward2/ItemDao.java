package app.reward2;

import app.text.StringDecoder;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class ItemDao implements WithdrawItemDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<WithdrawItem> __insertionAdapterOfWithdrawItem;
    public final EntityDeletionOrUpdateAdapter<WithdrawItem> __deletionAdapterOfWithdrawItem;
    public final EntityDeletionOrUpdateAdapter<WithdrawItem> __updateAdapterOfWithdrawItem;

    public ItemDao(RoomDatabase roomDatabase) {
        __db = roomDatabase;
        this.__insertionAdapterOfWithdrawItem = new EntityInsertionAdapter<WithdrawItem>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WithdrawItem withdrawItem) {
                supportSQLiteStatement.bindLong(1, (long) withdrawItem.id);
                supportSQLiteStatement.bindLong(2, (long) withdrawItem.cash);
                supportSQLiteStatement.bindLong(3, (long) withdrawItem.cashVisible);
                if (withdrawItem.flag == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, withdrawItem.flag);
                }
                supportSQLiteStatement.bindLong(5, (long) withdrawItem.weight);
                supportSQLiteStatement.bindLong(6, (long) withdrawItem.needViewCount);
                supportSQLiteStatement.bindLong(7, (long) (withdrawItem.novice ? 1 : 0));
                supportSQLiteStatement.bindLong(8, (long) (withdrawItem.huge ? 1 : 0));
                supportSQLiteStatement.bindLong(9, (long) (withdrawItem.hidden ? 1 : 0));
                supportSQLiteStatement.bindLong(10, (long) (withdrawItem.fakeNovice ? 1 : 0));
            }
        };
        this.__deletionAdapterOfWithdrawItem = new EntityDeletionOrUpdateAdapter<WithdrawItem>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WithdrawItem withdrawItem) {
                supportSQLiteStatement.bindLong(1, (long) withdrawItem.id);
            }
        };
        this.__updateAdapterOfWithdrawItem = new EntityDeletionOrUpdateAdapter<WithdrawItem>(roomDatabase) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, WithdrawItem withdrawItem) {
                supportSQLiteStatement.bindLong(1, (long) withdrawItem.id);
                supportSQLiteStatement.bindLong(2, (long) withdrawItem.cash);
                supportSQLiteStatement.bindLong(3, (long) withdrawItem.cashVisible);
                if (withdrawItem.flag == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, withdrawItem.flag);
                }
                supportSQLiteStatement.bindLong(5, (long) withdrawItem.weight);
                supportSQLiteStatement.bindLong(6, (long) withdrawItem.needViewCount);
                supportSQLiteStatement.bindLong(7, (long) (withdrawItem.novice ? 1 : 0));
                supportSQLiteStatement.bindLong(8, (long) (withdrawItem.huge ? 1 : 0));
                supportSQLiteStatement.bindLong(9, (long) (withdrawItem.hidden ? 1 : 0));
                supportSQLiteStatement.bindLong(10, (long) (withdrawItem.fakeNovice ? 1 : 0));
                // Key of the row to update
                supportSQLiteStatement.bindLong(11, (long) withdrawItem.id);
            }
        };
    }

    public static RoomDatabase getDatabase(ItemDao dao) {
        return dao.__db;
    }

    public static EntityDeletionOrUpdateAdapter getDeletionAdapter(ItemDao dao) {
        return dao.__deletionAdapterOfWithdrawItem;
    }

    public static EntityInsertionAdapter getInsertionAdapter(ItemDao dao) {
        return dao.__insertionAdapterOfWithdrawItem;
    }

    public static EntityDeletionOrUpdateAdapter getUpdateAdapter(ItemDao dao) {
        return dao.__updateAdapterOfWithdrawItem;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object insertItem(final WithdrawItem withdrawItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ItemDao.this.__db.beginTransaction();
                try {
                    ItemDao.this.__insertionAdapterOfWithdrawItem.insert(withdrawItem);
                    ItemDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ItemDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteItem(final WithdrawItem withdrawItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ItemDao.this.__db.beginTransaction();
                try {
                    ItemDao.this.__deletionAdapterOfWithdrawItem.handle(withdrawItem);
                    ItemDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ItemDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateItem(final WithdrawItem withdrawItem, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ItemDao.this.__db.beginTransaction();
                try {
                    ItemDao.this.__updateAdapterOfWithdrawItem.handle(withdrawItem);
                    ItemDao.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ItemDao.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<WithdrawItem>> getAllItems() {
        // Decoded result is discarded; the query text is decoded again below
        StringDecoder.decode("", "");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 0);
        final RoomDatabase roomDatabase = this.__db;
        Callable<List<WithdrawItem>> callable = new Callable<List<WithdrawItem>>() {
            @Override
            public void finalize() {
                acquire.release();
            }

            @Override
            public List<WithdrawItem> call() throws Exception {
                Cursor query = DBUtil.query(roomDatabase, acquire, false, null);
                try {
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
                    ArrayList<WithdrawItem> arrayList = new ArrayList<>(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new WithdrawItem(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getInt(columnIndexOrThrow9) != 0, query.getInt(columnIndexOrThrow10) != 0));
                    }
                    return arrayList;
                } finally {
                    query.close();
                }
            }
        };
        return CoroutinesRoom.createFlow(roomDatabase, false, new String[]{StringDecoder.decode("", "")}, callable);
    }

    @Override
    public List<WithdrawItem> getItemsByFlag(final String flag) {
        // Decoded result is discarded; the query text is decoded again below
        StringDecoder.decode("", "");
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1);
        if (flag == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, flag);
        }
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query, StringDecoder.decode("", ""));
            ArrayList<WithdrawItem> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                arrayList.add(new WithdrawItem(query.getInt(columnIndexOrThrow), query.getInt(columnIndexOrThrow2), query.getInt(columnIndexOrThrow3), query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4), query.getInt(columnIndexOrThrow5), query.getInt(columnIndexOrThrow6), query.getInt(columnIndexOrThrow7) != 0, query.getInt(columnIndexOrThrow8) != 0, query.getInt(columnIndexOrThrow9) != 0, query.getInt(columnIndexOrThrow10) != 0));
            }
            return arrayList;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
