package nl.talririx.fmcore.data.databases;

import m1.v.h_2;

/**
 * Abstract base with no members; AppDatabase_Impl supplies the hmp_client schema.
 */
public abstract class AppDatabase extends h_2 {
}
