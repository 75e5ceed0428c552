-- The dictionary that SQLiteAssetHelper opens from assets/databases/aldetia.db; the build makes
-- that file from this one with the sqlite3 command. Columns in the order DictionarySearch.runQuery
-- reads them after the docid. Meanings are "|"-separated lists; sentence_count tells whether an
-- entry has rows in sentences (word_id = the entry's docid).
PRAGMA user_version = 7;

CREATE VIRTUAL TABLE aldetia_fts USING fts4(
    word_search, word, meanings_strong, meanings_weak, description, description_search,
    frequency, sentence_count, notindexed=frequency, notindexed=sentence_count);

CREATE TABLE sentences (word_id INTEGER, sentence TEXT, translation TEXT);

INSERT INTO aldetia_fts (docid, word_search, word, meanings_strong, meanings_weak, description, description_search, frequency, sentence_count) VALUES
 (1, 'مكتبة', 'مَكتَبة', 'kütüphane|kitaplık', 'kitapçı dükkânı', 'مكان تحفظ فيه الكتب ويقرأ فيه كتاب', 'مكان تحفظ فيه الكتب ويقرا فيه كتاب', 60, 0),
 (2, 'كتاب', 'كِتاب', 'kitap|cilt', 'mektup|yazı', 'ما يكتب ويقرأ', 'ما يكتب ويقرا', 90, 2),
 (3, 'سفر', 'سِفر', 'yolculuk|kitap', '', NULL, NULL, 40, 0),
 (4, 'مصحف', 'مُصحَف', 'mushaf', 'kitap', NULL, NULL, 30, 0),
 (5, 'كتيب', 'كُتَيِّب', 'kitapçık', 'broşür', NULL, NULL, 20, 0),
 (6, 'مدرس', 'مُدَرِّس', 'öğretmen|hoca', '', 'من يعلم في المدرسة', 'من يعلم في المدرسة', 70, 0),
 (7, 'مدرسة', 'مَدرَسة', 'okul', 'mektep', NULL, NULL, 80, 1),
 (8, 'شجرة', 'شَجَرة', 'ağaç', 'fidan', NULL, NULL, 50, 0),
 (9, 'ولد', 'وَلَد', 'çocuk|oğul', 'evlat', NULL, NULL, 65, 0),
 (10, 'جميل', 'جَميل', 'güzel', 'hoş|iyi', NULL, NULL, 55, 0),
 (11, 'سكر', 'سُكَّر', 'şeker', '', NULL, NULL, 45, 0),
 (12, 'ماء', 'ماء', 'su', '', NULL, NULL, 85, 0),
 (13, 'عصير', 'عَصير', 'meyve suyu', 'şıra', NULL, NULL, 35, 0);

INSERT INTO sentences (word_id, sentence, translation) VALUES
 (2, 'قرأت الكتاب في يوم واحد', 'Kitabı bir günde okudum.'),
 (2, 'هذا كتاب جديد', 'Bu yeni bir kitap.'),
 (7, 'ذهب الولد إلى المدرسة', 'Çocuk okula gitti.');
