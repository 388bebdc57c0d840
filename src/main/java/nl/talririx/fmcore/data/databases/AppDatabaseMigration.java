package nl.talririx.fmcore.data.databases;

import m1.v.m.a;

/**
 * Adds no members; all behaviour comes from its superclass.
 */
public final class AppDatabaseMigration extends a {
}
