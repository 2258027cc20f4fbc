package app.dayplan.dao;

import app.text.StringDecoder;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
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

public final class DayEntryDaoImpl implements NoviceAwardDayTaskDao {
    public final RoomDatabase db;

    public final EntityDeletionOrUpdateAdapter<NoviceAwardDayTask> deleteOrUpdateAdapter;

    public final SharedSQLiteStatement updateStatement;

    public DayEntryDaoImpl(RoomDatabase __db) {
        this.db = __db;
        this.deleteOrUpdateAdapter = new EntityDeletionOrUpdateAdapter<NoviceAwardDayTask>(__db) {
            @Override
            public String createQuery() {
                return StringDecoder.decode("", "");
            }

            @Override
            public void bind(SupportSQLiteStatement statement,
                    NoviceAwardDayTask entity) {
                statement.bindLong(1, (long) entity.id);
                statement.bindLong(2, (long) entity.day);
                statement.bindLong(3, (long) entity.dayMode);
                statement.bindLong(4, entity.lockStatus ? 1L : 0L);
                statement.bindLong(5, (long) entity.taskType);
                if (entity.taskName == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.taskName);
                }
                statement.bindLong(7, (long) entity.taskProgressTotal);
                statement.bindLong(8, (long) entity.taskProgressCurrent);
                statement.bindLong(9, entity.claimed ? 1L : 0L);
                statement.bindLong(10, (long) entity.taskReward);
                statement.bindLong(11, (long) entity.id);
            }
        };
        this.updateStatement = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String _query = StringDecoder.decode("", "");
                return StringDecoder.decode("", "");
            }
        };
    }

    public static RoomDatabase getDatabase(DayEntryDaoImpl dao) {
        return dao.db;
    }

    public static SharedSQLiteStatement getUpdateStatement(DayEntryDaoImpl dao) {
        return dao.updateStatement;
    }

    public static EntityDeletionOrUpdateAdapter getDeleteOrUpdateAdapter(DayEntryDaoImpl dao) {
        return dao.deleteOrUpdateAdapter;
    }

    // No type converters are needed by this DAO.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Flow<List<NoviceAwardDayTask>> queryByDayMode(final int dayMode) {
        String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1);
        _statement.bindLong(1, (long) dayMode);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{StringDecoder.decode("", "")}, new Callable<List<NoviceAwardDayTask>>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public List<NoviceAwardDayTask> call() throws Exception {
                Cursor _cursor = DBUtil.query(DayEntryDaoImpl.this.db, _statement, false, null);
                try {
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfDayMode = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfLockStatus = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfTaskType = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfTaskName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfTaskProgressTotal = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfTaskProgressCurrent = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfClaimed = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    int _cursorIndexOfTaskReward = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
                    List<NoviceAwardDayTask> _result = new ArrayList<>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        NoviceAwardDayTask _item = new NoviceAwardDayTask(_cursor.getInt(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfDay), _cursor.getInt(_cursorIndexOfDayMode), _cursor.getInt(_cursorIndexOfLockStatus) != 0, _cursor.getInt(_cursorIndexOfTaskType), _cursor.isNull(_cursorIndexOfTaskName) ? null : _cursor.getString(_cursorIndexOfTaskName), _cursor.getInt(_cursorIndexOfTaskProgressTotal), _cursor.getInt(_cursorIndexOfTaskProgressCurrent), _cursor.getInt(_cursorIndexOfClaimed) != 0, _cursor.getInt(_cursorIndexOfTaskReward));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Flow<Integer> observeCompletedRewardByDayMode(final int dayMode) {
        String _sql = StringDecoder.decode("", "");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("", ""), 1);
        _statement.bindLong(1, (long) dayMode);
        return CoroutinesRoom.createFlow(this.db, false, new String[]{StringDecoder.decode("", "")}, new Callable<Integer>() {
            @Override
            public void finalize() {
                _statement.release();
            }

            @Override
            public Integer call() throws Exception {
                Integer _result = null;
                Cursor _cursor = DBUtil.query(DayEntryDaoImpl.this.db, _statement, false, null);
                try {
                    if (_cursor.moveToFirst()) {
                        if (!_cursor.isNull(0)) {
                            _result = Integer.valueOf(_cursor.getInt(0));
                        }
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }
        });
    }

    @Override
    public Object updateEntry(final NoviceAwardDayTask entry, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                DayEntryDaoImpl.this.db.beginTransaction();
                try {
                    DayEntryDaoImpl.this.deleteOrUpdateAdapter.handle(entry);
                    DayEntryDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DayEntryDaoImpl.this.db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object markProgressCompleted(final int dayMode, final int taskType, final Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                SupportSQLiteStatement _stmt = DayEntryDaoImpl.this.updateStatement.acquire();
                _stmt.bindLong(1, (long) dayMode);
                _stmt.bindLong(2, (long) taskType);
                DayEntryDaoImpl.this.db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    DayEntryDaoImpl.this.db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    DayEntryDaoImpl.this.db.endTransaction();
                    DayEntryDaoImpl.this.updateStatement.release(_stmt);
                }
            }
        }, continuation);
    }

}
