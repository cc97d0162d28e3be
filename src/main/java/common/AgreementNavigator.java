package common;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.galviza.jalrevo.core.db.dao.RequestContactDao;
import com.galviza.jalrevo.core.db.entity.RequestContact;

import java.util.ArrayList;
import java.util.List;

/**
 * The request contacts DAO of RequestContactDB (what Room's compiler would generate; the build
 * runs no Room processor): the DAO's own queries, and insert / delete / update of a row keyed by
 * (contact_member_id, own_member_id). Every value is bound as a parameter.
 */
public final class AgreementNavigator implements RequestContactDao {
    private final RoomDatabase db;
    private final EntityInsertionAdapter<RequestContact> insertAdapter;
    private final EntityDeletionOrUpdateAdapter<RequestContact> deleteAdapter;
    private final EntityDeletionOrUpdateAdapter<RequestContact> updateAdapter;
    private final SharedSQLiteStatement deleteByMemberIdStatement;

    public AgreementNavigator(RoomDatabase db) {
        this.db = db;
        this.insertAdapter = new EntityInsertionAdapter<RequestContact>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `request_contacts` (`contact_member_id`,`own_member_id`,`create_time`,"
                        + "`update_time`,`expire_time`,`full_name`,`alias`,`phone`,`photo_path`,`is_favourite`,"
                        + "`request_source`,`is_friend`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RequestContact contact) {
                bindRow(statement, contact);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<RequestContact>(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `request_contacts` WHERE `contact_member_id` = ? AND `own_member_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RequestContact contact) {
                bindString(statement, 1, contact.getContactsMemberId());
                bindString(statement, 2, contact.getMemberId());
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<RequestContact>(db) {
            @Override
            protected String createQuery() {
                return "UPDATE OR ABORT `request_contacts` SET `contact_member_id` = ?,`own_member_id` = ?,"
                        + "`create_time` = ?,`update_time` = ?,`expire_time` = ?,`full_name` = ?,`alias` = ?,"
                        + "`phone` = ?,`photo_path` = ?,`is_favourite` = ?,`request_source` = ?,`is_friend` = ? "
                        + "WHERE `contact_member_id` = ? AND `own_member_id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, RequestContact contact) {
                bindRow(statement, contact);
                bindString(statement, 13, contact.getContactsMemberId());
                bindString(statement, 14, contact.getMemberId());
            }
        };
        this.deleteByMemberIdStatement = new SharedSQLiteStatement(db) {
            @Override
            protected String createQuery() {
                return "DELETE FROM request_contacts WHERE own_member_id = ? AND contact_member_id = ?";
            }
        };
    }

    /** Binds the twelve columns in table order, starting at index 1. */
    static void bindRow(SupportSQLiteStatement statement, RequestContact contact) {
        bindString(statement, 1, contact.getContactsMemberId());
        bindString(statement, 2, contact.getMemberId());
        statement.bindLong(3, contact.getCreateTime());
        statement.bindLong(4, contact.getUpdateTime());
        statement.bindLong(5, contact.getExpireTime());
        bindString(statement, 6, contact.getFullName());
        bindString(statement, 7, contact.getAlias());
        bindString(statement, 8, contact.getPhone());
        bindString(statement, 9, contact.getPhotoPath());
        bindString(statement, 10, contact.getIsFavourite());
        bindString(statement, 11, contact.getRequestSource());
        statement.bindLong(12, contact.isFriend() ? 1L : 0L);
    }

    static void bindString(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public long insert(RequestContact requestContact) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            long id = insertAdapter.insertAndReturnId(requestContact);
            db.setTransactionSuccessful();
            return id;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int delete(RequestContact requestContact) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int rows = deleteAdapter.handle(requestContact);
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public int update(RequestContact requestContact) {
        db.assertNotSuspendingTransaction();
        db.beginTransaction();
        try {
            int rows = updateAdapter.handle(requestContact);
            db.setTransactionSuccessful();
            return rows;
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public List<RequestContact> queryRequestContactList(String memberId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM request_contacts WHERE own_member_id = ? Order By create_time desc", 1);
        if (memberId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, memberId);
        }
        return readContacts(query);
    }

    @Override
    public List<RequestContact> queryRequestContactList(String memberId, long lastTime) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(
                "SELECT * FROM request_contacts WHERE own_member_id = ? AND create_time > ? Order By create_time desc", 2);
        if (memberId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, memberId);
        }
        query.bindLong(2, lastTime);
        return readContacts(query);
    }

    @Override
    public int deleteContactByMemberId(String ownMemberId, String contactMemberId) {
        db.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = deleteByMemberIdStatement.acquire();
        bindString(statement, 1, ownMemberId);
        bindString(statement, 2, contactMemberId);
        try {
            db.beginTransaction();
            try {
                int rows = statement.executeUpdateDelete();
                db.setTransactionSuccessful();
                return rows;
            } finally {
                db.endTransaction();
            }
        } finally {
            deleteByMemberIdStatement.release(statement);
        }
    }

    /** Runs {@code query} and reads every row into a RequestContact; the query is released after. */
    private List<RequestContact> readContacts(RoomSQLiteQuery query) {
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            int contactMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "contact_member_id");
            int ownMemberId = CursorUtil.getColumnIndexOrThrow(cursor, "own_member_id");
            int createTime = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
            int updateTime = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
            int expireTime = CursorUtil.getColumnIndexOrThrow(cursor, "expire_time");
            int fullName = CursorUtil.getColumnIndexOrThrow(cursor, "full_name");
            int alias = CursorUtil.getColumnIndexOrThrow(cursor, "alias");
            int phone = CursorUtil.getColumnIndexOrThrow(cursor, "phone");
            int photoPath = CursorUtil.getColumnIndexOrThrow(cursor, "photo_path");
            int isFavourite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favourite");
            int requestSource = CursorUtil.getColumnIndexOrThrow(cursor, "request_source");
            int isFriend = CursorUtil.getColumnIndexOrThrow(cursor, "is_friend");
            List<RequestContact> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                RequestContact contact = new RequestContact();
                contact.setContactsMemberId(cursor.isNull(contactMemberId) ? null : cursor.getString(contactMemberId));
                contact.setMemberId(cursor.isNull(ownMemberId) ? null : cursor.getString(ownMemberId));
                contact.setCreateTime(cursor.getLong(createTime));
                contact.setUpdateTime(cursor.getLong(updateTime));
                contact.setExpireTime(cursor.getLong(expireTime));
                contact.setFullName(cursor.isNull(fullName) ? null : cursor.getString(fullName));
                contact.setAlias(cursor.isNull(alias) ? null : cursor.getString(alias));
                contact.setPhone(cursor.isNull(phone) ? null : cursor.getString(phone));
                contact.setPhotoPath(cursor.isNull(photoPath) ? null : cursor.getString(photoPath));
                contact.setIsFavourite(cursor.isNull(isFavourite) ? null : cursor.getString(isFavourite));
                contact.setRequestSource(cursor.isNull(requestSource) ? null : cursor.getString(requestSource));
                contact.setFriend(cursor.getInt(isFriend) != 0);
                result.add(contact);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
